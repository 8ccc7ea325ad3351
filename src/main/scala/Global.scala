/*
 * Play global hooks: unmatched paths get a JSON 404 naming the requested path, and startup wipes
 * the places Mongo database and then initializes it again.
 */
import com.mongodb.WriteConcern
import play.api.mvc.Results.NotFound
import play.api.mvc.{Result, RequestHeader}
import play.api.{Application, GlobalSettings}
import uk.gov.teldevia.common.json.JsonSerializer
import uk.gov.teldevia.places.mongodb.PlacesMongoDatabase
import scala.concurrent.Future

object Global extends GlobalSettings {

  override def onHandlerNotFound(request: RequestHeader): Future[Result] = {
    Future.successful(NotFound(JsonSerializer.toJson(Map("error" -> "Path %s not found".format(request.path)))).as("application/json; charset=utf-8"))
  }

  override def beforeStart(app: Application) {
    super.beforeStart(app)

    // Dropping first makes each start begin from an empty database, discarding whatever was stored
    // before.
    PlacesMongoDatabase.database.dropDatabase()

    PlacesMongoDatabase.initializeDatabase(WriteConcern.NORMAL)
  }

}
