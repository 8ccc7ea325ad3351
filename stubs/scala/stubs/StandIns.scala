// Stand-ins for the servers that these machines can't reach, started by stubs.Start and by the
// tests: a MongoDB server (mongo-java-server, memory backend), and small HTTP replacements for the
// Postcode Anywhere address service and a MapIt postcode service, each answering from its own
// data file in stubs/data. Ports come from the settings that the service itself reads.
package stubs

import com.sun.net.httpserver.{HttpExchange, HttpHandler, HttpServer}
import de.bwaldvogel.mongo.MongoServer
import de.bwaldvogel.mongo.backend.memory.MemoryBackend
import java.net.{InetSocketAddress, URL, URLDecoder}
import scala.io.Source
import uk.gov.teldevia.common.config.Config
import uk.gov.teldevia.common.json.JsonSerializer

object StandIns {

  def startAll() {
    new MongoServer(new MemoryBackend).bind(Config("mongo.host", "localhost"), Config("mongo.port", "27017").toInt)
    PostcodeAnywhereStandIn.start(new URL(Config("postcodeanywhere.url", "")).getPort)
    MapItStandIn.start(new URL(Config("mapit.url", "")).getPort)
  }
}

/**
 * Answers GET requests with the JSON of answer(path, query), or 404 where it gives None.
 */
abstract class JsonStandIn(dataFile: String) {

  // One row a line, pipe-separated, after a header line; the postcode in the first column.
  protected lazy val rows = Source.fromInputStream(getClass.getResourceAsStream(dataFile), "UTF-8")
    .getLines().drop(1).map(_.split("\\|", -1)).toList

  protected def samePostcode(row: Array[String], postcode: String) =
    row(0).replace(" ", "").equalsIgnoreCase(postcode.replace(" ", ""))

  protected def answer(path: String, query: Map[String, String]): Option[Any]

  def start(port: Int) {
    val server = HttpServer.create(new InetSocketAddress("localhost", port), 0)
    server.createContext("/", new HttpHandler {
      def handle(exchange: HttpExchange) {
        val query = Option(exchange.getRequestURI.getRawQuery).toList.flatMap(_.split('&')).map(_.split("=", 2))
          .collect { case Array(key, value) => key -> URLDecoder.decode(value, "UTF-8") }.toMap
        val (status, body) = answer(exchange.getRequestURI.getPath, query)
          .map(200 -> JsonSerializer.toJson(_)).getOrElse(404 -> """{"error":"Not found"}""")
        val bytes = body.getBytes("UTF-8")
        exchange.getResponseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.length)
        exchange.getResponseBody.write(bytes)
        exchange.close()
      }
    })
    server.start()
  }
}

/**
 * .../RetrieveByPostcodeAndBuilding/v1.30/json3.ws?Postcode=&Building=&Key=: the addresses at the
 * postcode whose first line starts with Building.
 */
object PostcodeAnywhereStandIn extends JsonStandIn("/postcode-anywhere-addresses.txt") {

  private val columns = List("Postcode", "Line1", "Line2", "Line3", "Line4", "Line5", "PostTown", "County")

  protected def answer(path: String, query: Map[String, String]) =
    if (!path.endsWith("/RetrieveByPostcodeAndBuilding/v1.30/json3.ws")) None
    else Some(Map("Items" -> rows
      .filter(row => samePostcode(row, query.getOrElse("Postcode", "")) && row(1).startsWith(query.getOrElse("Building", "")))
      .map(row => columns.zip(row).toMap)))
}

/**
 * /postcode/<postcode>: the council of the postcode, as MapIt's "shortcuts" and "areas" give it.
 */
object MapItStandIn extends JsonStandIn("/mapit-postcodes.txt") {

  protected def answer(path: String, query: Map[String, String]) =
    rows.find(row => path.startsWith("/postcode/") && samePostcode(row, URLDecoder.decode(path.stripPrefix("/postcode/"), "UTF-8")))
      .map { case Array(postcode, areaId, name, areaType, ons, gss) =>
        Map("postcode" -> postcode, "shortcuts" -> Map("council" -> areaId.toInt),
          "areas" -> Map(areaId -> Map("id" -> areaId.toInt, "name" -> name, "type" -> areaType, "codes" -> Map("ons" -> ons, "gss" -> gss))))
      }
}
