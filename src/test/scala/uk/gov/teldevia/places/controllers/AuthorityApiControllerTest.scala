package uk.gov.teldevia.places.controllers

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.{JsNull, JsValue}
import uk.gov.teldevia.places.TestApplication.get

class AuthorityApiControllerTest {

  private def name(json: JsValue) = (json \ "name").as[String]

  @Test
  def localAuthorityBySnacCode() {
    val (status, json) = get("/places/local-authority/00BK")
    assertEquals((200, "Westminster"), (status, name(json \ "localAuthority")))
    // The router accepts any segment here, so the 400 for lower case comes from past the router.
    assertEquals(400, get("/places/local-authority/00bk")._1)
    // A well-formed SNAC code with no authority gives 404.
    assertEquals(404, get("/places/local-authority/99ZZ")._1)
  }

  @Test
  def localAuthorityByPostcode() {
    assertEquals("Westminster", name(get("/places/local-authority?postcode=SW1A%201AA")._2 \ "localAuthority"))
    assertEquals("Cardiff", name(get("/places/local-authority?postcode=CF10%201EP")._2 \ "localAuthority"))
    // An unknown postcode still answers 200, with a JSON null body.
    assertEquals((200, JsNull), get("/places/local-authority?postcode=ZZ1%201ZZ"))
    assertEquals(400, get("/places/local-authority?postcode=nonsense")._1)
  }

  @Test
  def unknownUrlSlugIsNotFound() {
    // The slug route matches, but no authority has this slug.
    assertEquals(404, get("/places/authority/nowhere-council")._1)
  }

  @Test
  def authoritiesForLicences() {
    // Westminster handles 1940001; the Charity Commission covers England for 1380001; 1620001 is
    // Glasgow's, which covers nobody else.
    val licences = get("/places/authority/00BK/licences?id=1940001,1380001,1620001")._2 \ "licences"
    // The key set leaves out 1620001, for which no licence entry comes back.
    assertEquals(Set("1940001", "1380001"), licences.as[Map[String, JsValue]].keySet)
    assertEquals("Westminster", name(licences \ "1940001"))
    assertEquals("Charity Commission for England and Wales", name(licences \ "1380001"))
    // An empty id between the commas makes the whole request a 400.
    assertEquals(400, get("/places/authority/00BK/licences?id=1,,2")._1)
  }

  @Test
  def elmsLicence() {
    // A licence handled locally has a null nonLocalAuthority.
    assertEquals(JsNull, get("/places/elms-licence/1940001")._2 \ "nonLocalAuthority")
    // The numeric route and the slug route reach the same licence.
    for (path <- List("/places/elms-licence/1170001", "/places/elms-licence/air-operator-certificate")) {
      assertEquals("Civil Aviation Authority", name(get(path)._2 \ "nonLocalAuthority"))
    }
    assertEquals(404, get("/places/elms-licence/9999999")._1)
  }

  @Test
  def authorityLicenceInformation() {
    val (status, json) = get("/places/elms-licence/1940001/00BK")
    assertEquals((200, "Westminster"), (status, name(json \ "authority")))
    assertEquals("1940001", (json \ "elmsLicence" \ "legalReferenceNumber").as[String])
    // Interactions are keyed by interactionType, here two of type 0 and an empty list for type 1.
    assertEquals((2, 0), ((json \ "licenceInteractions" \ "0").as[List[JsValue]].size, (json \ "licenceInteractions" \ "1").as[List[JsValue]].size))

    val wales = get("/places/elms-licence/1380001/00PT")._2
    assertEquals("Charity Commission for England and Wales", name(wales \ "authority"))
    // \\ gathers every licenceInteraction under type 1, and head takes the first.
    assertEquals("Notice of changes to a registered charity", name(wales \ "licenceInteractions" \ "1" \\ "licenceInteraction" head))

    assertEquals(404, get("/places/elms-licence/1940001/99ZZ")._1)
    // Glasgow's licence asked for under Westminster's code is not found.
    assertEquals(404, get("/places/elms-licence/1620001/00BK")._1)
  }
}
