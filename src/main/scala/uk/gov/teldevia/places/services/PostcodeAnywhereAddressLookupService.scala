/*
 * Fetches addresses for a postcode, optionally narrowed by building, from a configurable web
 * service. It decodes the JSON reply into GovUkAddress values and hands them to a caller-supplied
 * function that builds the Result, all inside a Future.
 */
package uk.gov.teldevia.places.services

import uk.gov.teldevia.common.json.JsonSerializer
import uk.gov.teldevia.places.model.{GovUkAddress, PAList, JsonResults}
import play.api.libs.ws.WS
import play.api.Play.current
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import scala.concurrent.Future
import uk.gov.teldevia.common.config.Config
import play.api.mvc.Result

object PostcodeAnywhereAddressLookupService extends JsonResults {

  private val postcodeAnywhereApiKey = "YOUR-API-KEY"
  private val postcodeAnywhereUrl = Config("postcodeanywhere.url", "http://services.postcodeanywhere.co.uk/PostcodeAnywhere/Interactive/RetrieveByPostcodeAndBuilding/v1.30/json3.ws")

  /**
   * With no building, the Building parameter is sent as an empty string. Any exception thrown
   * while decoding or transforming fails the returned Future rather than reaching the caller.
   */
  def getAddresses(postcode: String, building: Option[String], responseTransformer: (List[GovUkAddress]) => Result): Future[Result] = {
    WS.url(postcodeAnywhereUrl)
      .withQueryString(
        ("Postcode", postcode),
        ("Building", building.map(getBuilding(_)).getOrElse("")),
        ("Key", postcodeAnywhereApiKey)
      )
      .get()
      .map(response => responseTransformer(processPAJson(response.json.toString())))
  }

  private def processPAJson(json: String) : List[GovUkAddress] = {
    JsonSerializer.fromJson[PAList](json).Items.map(_.generateAddress())
  }

  // A line starting with a digit is reduced to its first word (the house number)
  private def getBuilding(addressLineOne: String): String = {
    if(addressLineOne.headOption.map(_.isDigit).getOrElse(false))
      // Splits on spaces and tabs only, so "12A High Street" is sent as "12A".
      addressLineOne.split(Array(' ', '\t')).head
    else
      addressLineOne
  }
}
