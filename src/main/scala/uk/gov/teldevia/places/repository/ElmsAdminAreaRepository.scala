/*
 * Turns a numeric admin code into an ElmsAdminArea holding the code as text and a comma-joined
 * country list from a fixed table.
 */
package uk.gov.teldevia.places.repository

import uk.gov.teldevia.places.model.ElmsAdminArea

object ElmsAdminAreaRepository {

  /**
   * Codes 5 to 7 span several countries, and each list's order sets the order of the joined
   * string.
   */
  private val adminCodeToCountries = Map(
    1 -> List("England"),
    2 -> List("Wales"),
    3 -> List("Scotland"),
    4 -> List("NI"),
    5 -> List("England", "Wales"),
    6 -> List("England", "Scotland", "Wales"),
    7 -> List("England", "Scotland", "Wales", "NI")
  )

  def getAdminAreaByAdminCode(adminCode: Int) = {
    // Codes outside 1 to 7 throw NoSuchElementException; code 5 gives area "5" with
    // "England,Wales".
    new ElmsAdminArea(adminCode.toString, adminCodeToCountries(adminCode).mkString(","))
  }
}
