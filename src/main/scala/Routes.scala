/*
 * Matches each GET request against a fixed list of path patterns and hands it to the controller
 * action of the first pattern that accepts it, taking typed values out of the path on the way. The
 * patterns are built once, from static text and dynamic segments, by the two helpers below. The
 * cases of routes are tried top to bottom, so where two patterns accept the same path the earlier
 * one wins. The prefix is mutable state that setPrefix replaces and prefix reads.
 */
import play.api.mvc.{Handler, RequestHeader}
import play.core.{DynamicPart, PathPart, PathPattern, StaticPart}
import play.core.Router
import play.core.Router.Route
import uk.gov.teldevia.places.controllers.{AddressApiController, AuthorityApiController}

/**
 * The forward router, the other half of the reverse routers in uk.gov.teldevia.places.controllers:
 * maps each GET path to its action, in order. Anything else reaches Global.onHandlerNotFound.
 */
object Routes extends Router.Routes {

  /**
   * Starts as "/" and is changed only by setPrefix; the patterns below spell out whole paths and
   * do not read it.
   */
  private var _prefix = "/"

  def setPrefix(prefix: String) {
    _prefix = prefix
  }

  def prefix = _prefix

  def documentation = Nil

  /**
   * Every route here is GET, and a pattern's parts must match the path in the order given.
   */
  private def get(parts: PathPart*) = Route("GET", PathPattern(parts))

  /**
   * The default constraint takes exactly one path segment, any run of characters without a slash.
   */
  private def segment(name: String, constraint: String = "[^/]+") = DynamicPart(name, constraint, true)

  private val localAuthorityByPostcode = get(StaticPart("/places/local-authority"))
  private val localAuthority = get(StaticPart("/places/local-authority/"), segment("snacCode"))
  private val authoritiesForLicences = get(StaticPart("/places/authority/"), segment("opcsId"), StaticPart("/licences"))
  /**
   * This SNAC shape must be tried before the slug pattern on the next line, which would take any
   * segment: "00BK" matches here, while "westminster" fails on its first character and falls
   * through to the slug route.
   */
  private val authorityBySnacCode = get(StaticPart("/places/authority/"), segment("snacCode", "[0-9]{2}[A-Z][A-Z]?"))
  private val authorityByUrlSlug = get(StaticPart("/places/authority/"), segment("urlSlug"))
  /**
   * Only an all-digit segment matches, so "1170001" lands here and "air-operator-certificate"
   * falls through to the slug route below.
   */
  private val elmsLicenceByLegalRefNbr = get(StaticPart("/places/elms-licence/"), segment("legalReferenceNumber", "[0-9]+"))
  private val elmsLicenceByUrlSlug = get(StaticPart("/places/elms-licence/"), segment("urlSlug"))
  private val authorityLicenceInformation = get(StaticPart("/places/elms-licence/"), segment("legalRefNbr"), StaticPart("/"), segment("snacCode"))
  private val address = get(StaticPart("/places/address"))

  /**
   * The order of the cases is the order of precedence described at the patterns above.
   */
  def routes: PartialFunction[RequestHeader, Handler] = {
    // No path values to pass; the action reads what it needs from the query string.
    case localAuthorityByPostcode(params) => call(AuthorityApiController.getByAddress)
    case localAuthority(params) => call(params.fromPath[String]("snacCode"))(AuthorityApiController.getBySnacCode)
    case authoritiesForLicences(params) => call(params.fromPath[String]("opcsId"))(AuthorityApiController.getAuthoritiesForLicences)
    case authorityBySnacCode(params) => call(params.fromPath[String]("snacCode"))(AuthorityApiController.getAuthorityData)
    case authorityByUrlSlug(params) => call(params.fromPath[String]("urlSlug"))(AuthorityApiController.getAuthorityDataByUrlSlug)
    case elmsLicenceByLegalRefNbr(params) =>
      call(params.fromPath[Int]("legalReferenceNumber"))(AuthorityApiController.getElmsLicenceNonLocalDataByLegalRefNbr)
    case elmsLicenceByUrlSlug(params) => call(params.fromPath[String]("urlSlug"))(AuthorityApiController.getElmsLicenceNonLocalDataByUrlSlug)
    case authorityLicenceInformation(params) =>
      call(params.fromPath[Int]("legalRefNbr"), params.fromPath[String]("snacCode"))(AuthorityApiController.getAuthorityLicenceInformation)
    case address(params) => call(AddressApiController.get)
  }
}
