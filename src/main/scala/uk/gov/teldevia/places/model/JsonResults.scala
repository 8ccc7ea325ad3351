/*
 * Pairs a status with a JSON body so that a controller can build a Play Result with the JSON
 * content type; three helpers cover 200, 400 and 404.
 */
package uk.gov.teldevia.places.model

import play.api.mvc.Results
import uk.gov.teldevia.common.json.JsonSerializer

/**
 * JSON responses with the content type that Global's 404 answers with.
 */
trait JsonResults extends Results {

  class JsonResult(status: Status, json: String) {
    def toResponse = status(json).as("application/json; charset=utf-8")
  }

  def OkJsonResult(json: String) = new JsonResult(Ok, json)

  def BadJsonResult(json: String) = new JsonResult(BadRequest, json)

  /**
   * The message is wrapped as an object, e.g. "gone" becomes {"error":"gone"}.
   */
  def NotFoundJsonResult(message: String) = new JsonResult(NotFound, JsonSerializer.toJson(Map("error" -> message)))
}
