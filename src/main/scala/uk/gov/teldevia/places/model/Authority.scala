package uk.gov.teldevia.places.model

/**
 * A local authority (tier "local-authority", with its SNAC and GSS codes) or a national or
 * cross-border agency (another tier, no SNAC code, its countries written comma-separated).
 */
case class Authority(name: String, agencyId: Int, urlSlug: String, snacCode: Option[String], tier: String,
                     country: Option[String], gssCode: Option[String]) {

  /**
   * Whether this non-local authority answers for the other's area: the other's country is among
   * this authority's countries. A local authority covers no other.
   */
  def covers(other: Authority): Boolean =
    tier != "local-authority" && other.country.exists(country.getOrElse("").split(",").contains(_))
}

object Authority {
  def urlSlugFromName(name: String) =
    name.replace(" ", "-").replace(".", "").replace(",", "").replace("/", "-").toLowerCase
}

case class LocalAuthorityWithEro(localAuthority: Authority)

/**
 * Licence id -> the authority that handles it.
 */
case class Licences(licences: java.util.Map[_, Authority])
