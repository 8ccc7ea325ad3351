package uk.gov.teldevia.places

import play.api.Play
import play.api.libs.json.{JsValue, Json}
import play.api.test.{FakeApplication, FakeRequest}
import play.api.test.Helpers._

/**
 * The service as Play joins it (Global, Routes), started once with the stand-ins in front of it.
 */
object TestApplication {

  private lazy val application = {
    stubs.StandIns.startAll()
    val app = FakeApplication()
    Play.start(app)
    app
  }

  def get(path: String): (Int, JsValue) = {
    val request = FakeRequest(GET, path)
    // As the server does: a path that no route takes goes to Global.onHandlerNotFound.
    val result = route(application, request).getOrElse(application.global.onHandlerNotFound(request))
    (status(result), Json.parse(contentAsString(result)))
  }
}
