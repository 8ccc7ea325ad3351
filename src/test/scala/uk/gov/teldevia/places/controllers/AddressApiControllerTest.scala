package uk.gov.teldevia.places.controllers

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.JsValue
import uk.gov.teldevia.places.TestApplication.get

class AddressApiControllerTest {

  /**
   * Reads the body as a JSON array of addresses and keeps each lineOne.
   */
  private def firstLines(path: String) = get(path)._2.as[List[JsValue]].map(address => (address \ "lineOne").as[String])

  @Test
  def addressesAtAPostcode() {
    assertEquals(List("10 Downing Street"), firstLines("/places/address?postcode=SW1A%202AA&building=10"))
    assertEquals(List("10 Downing Street"), firstLines("/places/address?postcode=SW1A%202AA&building=10%20Downing%20Street"))
    // A lower-case postcode without its space passes the rule, and without a building both
    // addresses at the postcode come back.
    assertEquals(List("10 Downing Street", "12 Downing Street"), firstLines("/places/address?postcode=sw1a2aa"))
    // A well-formed postcode with no addresses gives an empty list, not an error.
    assertEquals(Nil, firstLines("/places/address?postcode=ZZ1%201ZZ"))
    assertEquals(400, get("/places/address?postcode=")._1)
  }

  @Test
  def postcodeRule() {
    for (postcode <- List("SW1A 2AA", "sw1a2aa", "M1 1AE", "CF10 1EP"))
      assertFalse(postcode, AddressApiController.postcodeForm.bind(Map("postcode" -> postcode)).hasErrors)
    // "1A1 1AA" fails because the regex needs one or two letters first.
    for (postcode <- List("", "nonsense", "SW1A 2A", "1A1 1AA"))
      assertTrue(postcode, AddressApiController.postcodeForm.bind(Map("postcode" -> postcode)).hasErrors)
  }
}
