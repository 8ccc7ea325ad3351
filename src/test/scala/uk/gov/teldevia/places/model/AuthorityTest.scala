/*
 * Checks Authority.covers: a non-local authority covers a local one whose country is in its
 * comma-separated list, and a local authority covers none.
 */
package uk.gov.teldevia.places.model

import org.junit.Assert._
import org.junit.Test

class AuthorityTest {

  private def authority(tier: String, country: String) =
    Authority("name", 1, "name", None, tier, Some(country), None)

  @Test
  def coversTheCountriesOfANonLocalAuthorityOnly() {
    val westminster = authority("local-authority", "England")
    // "England" is one of the parts of "England,Wales" split on the comma.
    assertTrue(authority("national-agency", "England,Wales").covers(westminster))
    assertFalse(authority("national-agency", "Scotland,NI").covers(westminster))
    // The local tier fails covers even when the country is the same.
    assertFalse(authority("local-authority", "England").covers(westminster))
  }
}
