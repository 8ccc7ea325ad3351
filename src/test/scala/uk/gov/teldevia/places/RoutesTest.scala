/*
 * Checks routing end to end through TestApplication. A path that no route takes falls through to
 * the global not-found handler's JSON 404. URLs that the reverse router builds for the two
 * /places/authority/<value> actions each reach an action answering with the same authority.
 */
package uk.gov.teldevia.places

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import uk.gov.teldevia.places.controllers.routes
import uk.gov.teldevia.places.TestApplication.get

class RoutesTest {

  @Test
  def unknownPathAnswersJson404() {
    // The 404 body names the requested path.
    assertEquals((404, Json.obj("error" -> "Path /places/nowhere not found")), get("/places/nowhere"))
  }

  @Test
  def reverseRouterUrlsReachTheirActions() {
    // Both build /places/authority/<value>: the SNAC code shape picks the action.
    for (call <- List(routes.AuthorityApiController.getAuthorityData("00BK"), routes.AuthorityApiController.getAuthorityDataByUrlSlug("westminster"))) {
      val (status, json) = get(call.url)
      assertEquals(200, status)
      // Both calls look up the same authority, so both answers carry the same gssCode.
      assertEquals("E09000033", (json \ "gssCode").as[String])
    }
  }
}
