/*
 * Serves Play actions that return authorities, authority-licence pairings and licence records as
 * JSON. Each action checks its input with the form traits below, queries the repositories and
 * wraps the outcome in an OK, bad-request or not-found result. Most repository exceptions are
 * caught in the private find helpers, logged and turned into None, so failures reach the client as
 * not found. getAuthorityForLicence decides which authority handles a licence: the local authority
 * if it handles it, otherwise the licence's mapped agency, but only when that agency covers the
 * local authority.
 */
package uk.gov.teldevia.places.controllers

import play.api.mvc.{Action, Controller}
import uk.gov.teldevia.common.logging.Logging
import uk.gov.teldevia.common.json.JsonSerializer
import uk.gov.teldevia.places.model._
import play.api.data.Forms._
import play.api.data.Form
import uk.gov.teldevia.places.services.LocalAuthorityLookupService
import uk.gov.teldevia.places.repository._
import scala.concurrent.Future

object AuthorityApiController extends Controller
with AuthorityForms
with AddressForms
with JsonResults
with Logging {

  /**
   * The path value is bound into opcsIdForm only to check its format; the lookup then uses the raw
   * snacCode. For example "00AB" passes, while "0AB" gets a bad-request result listing the form
   * errors.
   */
  def getBySnacCode(snacCode: String) = Action {
    implicit request =>
      opcsIdForm.bind(Map("snacCode" -> snacCode)).fold(
        errors => BadJsonResult(errors.errorsAsJson.toString()).toResponse,
        form => {
          getLocalAuthorityWithEroBySnacCode(snacCode) match {
            case Some(localAuthority) => OkJsonResult(JsonSerializer.toJson(localAuthority)).toResponse
            case None => NotFoundJsonResult("local authority details not found").toResponse
          }
        }
      )

  }

  /**
   * This action is async because the postcode lookup is handed to LocalAuthorityLookupService with
   * generateClientResponse as the response builder. A form error is wrapped in an already
   * completed Future.
   */
  def getByAddress = Action.async {
    implicit request =>
      postcodeForm.bindFromRequest.fold(
        errors => Future.successful(BadJsonResult(errors.errorsAsJson.toString()).toResponse),
        form => {
          LocalAuthorityLookupService.getLocalAuthorityByPostcode(form, generateClientResponse)
        }
      )
  }

  /**
   * The licence ids come from the request's "id" parameter through idForm, while opcsId comes from
   * the route unchecked. Any exception while resolving gives one not-found result for the whole
   * request.
   */
  def getAuthoritiesForLicences(opcsId: String) = Action {
    implicit request =>
      idForm.bindFromRequest.fold(
        errors => BadJsonResult(errors.errorsAsJson.toString()).toResponse,
        form => {
          try {
            val licences = getAuthorityForLicencesBy(opcsId, form)
            OkJsonResult(JsonSerializer.toJson(licences)).toResponse
          }
          catch {
            case e: Exception => logger.error(e.getMessage); NotFoundJsonResult("local authority not found").toResponse
          }
        }
      )

  }

  /**
   * An unknown code and a repository failure both give not found, because findAuthorityBySnacCode
   * maps exceptions to None.
   */
  def getAuthorityData(snacCode: String) = Action {
    findAuthorityBySnacCode(snacCode) match {
      case Some(authority) => OkJsonResult(JsonSerializer.toJson(authority)).toResponse
      case None => NotFoundJsonResult("Authority data not found").toResponse
    }
  }

  def getAuthorityDataByUrlSlug(urlSlug: String) = Action {
    findAuthorityByUrlSlug(urlSlug) match {
      case Some(authority) => OkJsonResult(JsonSerializer.toJson(authority)).toResponse
      case None => NotFoundJsonResult("Authority data not found").toResponse
    }
  }

  /**
   * Catches every Exception from the repository, logs its message and returns None, so callers
   * cannot tell a failure from a missing record.
   */
  private def findAuthorityBySnacCode(snacCode: String): Option[Authority] = {
    try {
      AuthorityRepository.loadBySnacCode(snacCode)
    }
    catch {
      case e: Exception =>  logger.error(e.getMessage); None
    }
  }

  private def findAuthorityByUrlSlug(urlSlug: String): Option[Authority] = {
    try {
      AuthorityRepository.loadByUrlSlug(urlSlug)
    }
    catch {
      case e: Exception => logger.error(e.getMessage); None
    }
  }

  /**
   * Both licence endpoints go through getElmsLicenceInformation, so admin-area "7" licences get
   * their non-local authority in either route.
   */
  def getElmsLicenceNonLocalDataByUrlSlug(urlSlug: String) = Action {
    findElmsLicenceByUrlSlug(urlSlug) match {
      case Some(elmsLicence) => {
        OkJsonResult(JsonSerializer.toJson(getElmsLicenceInformation(elmsLicence))).toResponse
      }
      case None => NotFoundJsonResult("Elms Licence not found.").toResponse
    }
  }

  def getElmsLicenceNonLocalDataByLegalRefNbr(legalReferenceNumber: Int) = Action {
    findElmsLicenceByLegalRefNbr(legalReferenceNumber) match {
      case Some(elmsLicence) => {
        OkJsonResult(JsonSerializer.toJson(getElmsLicenceInformation(elmsLicence))).toResponse
      }
      case None => NotFoundJsonResult("Elms Licence not found.").toResponse
    }
  }

  // Admin area "7" licences are handled by a non-local authority, looked up by agency
  private def getElmsLicenceInformation(elmsLicence: ElmsLicence) = {
    if (elmsLicence.elmsAdminArea.code == "7") {
      val agencyId = AuthorityLicenceInteractionRepository.getAgencyIdByLicenceId(elmsLicence.legalReferenceNumber.toInt)
      // With no agency mapping for the licence, there is no non-local authority.
      val nonLocalAuthority = agencyId.flatMap(AuthorityRepository.loadByAgencyId)
      new ElmsLicenceInformation(elmsLicence, nonLocalAuthority)
    } else new ElmsLicenceInformation(elmsLicence)
  }
  private def findElmsLicenceByLegalRefNbr(legalReferenceNumber: Int): Option[ElmsLicence] = {
    try {
      ElmsLicenceRepository.load(legalReferenceNumber.toString)
    }
    catch {
      case e: Exception => logger.error(e.getMessage); None
    }
  }

  private def findElmsLicenceByUrlSlug(urlSlug: String): Option[ElmsLicence] = {
    try {
      ElmsLicenceRepository.getByUrlSlug(urlSlug)
    }
    catch {
      case e: Exception => logger.error(e.getMessage); None
    }
  }

  /**
   * The Option is serialized as it is, with an OK status, so an unmatched postcode is not turned
   * into a not-found result here.
   */
  private def generateClientResponse(localAuthorityOption: Option[LocalAuthorityWithEro]) = {
    OkJsonResult(JsonSerializer.toJson(localAuthorityOption)).toResponse
  }

  /**
   * Ids with no handling authority are left out of the result. The TreeMap keeps entries ordered
   * by id, so "1940001,382" yields 382 then 1940001, and a repeated id overwrites its own entry.
   */
  private def getAuthorityForLicencesBy(opcsId: String, licenceIds: String): Licences = {
    val licenceMap = new java.util.TreeMap[Int, Authority]()

    for (id <- licenceIds.split(",")) {
      getAuthorityForLicence(opcsId, id.toInt) match {
        case Some(authority) => licenceMap.put(id.toInt, authority)
        case None =>
      }
    }
    Licences(licenceMap)
  }

  /**
   * The local authority is returned if its agency handles the licence. Otherwise the licence's
   * agency is loaded and returned only if it covers the local authority. A missing mapping or
   * agency gives None. The local authority is reloaded on every call.
   */
  private def getAuthorityForLicence(snacCode: String, licenceId: Int): Option[Authority] = {
    // Throws when the SNAC code is unknown, and getAuthoritiesForLicences answers not found for the
    // whole request rather than skipping one licence.
    val localAuthority = AuthorityRepository.loadBySnacCode(snacCode) match {
      case Some(local) => local
      case _ => throw new Exception("local authority not found")
    }
    val licenceTypeLocal = AuthorityLicenceInteractionRepository.isLicenceHandledByAuthority(localAuthority.agencyId, licenceId)
    licenceTypeLocal match {
      case true => Some(localAuthority)
      case false => {
        AuthorityLicenceInteractionRepository.getAgencyIdByLicenceId(licenceId) match {
          case Some(agencyId) => AuthorityRepository.loadByAgencyId(agencyId) match {
            case Some(notLocalAuthority) => {
              notLocalAuthority.covers(localAuthority) match {
                case true => Some(notLocalAuthority)
                case false => None
              }
            }
            case _ => None
          }
          case _ => None
        }
      }
    }
  }

  // The authority that handles the licence for this local authority, by getAuthorityForLicence's
  // rule, with its interactions for that licence.
  private def findAuthorityLicenceInteractions(legalRefNbr: Int, snacCode: String) = {
    try {
      getAuthorityForLicence(snacCode, legalRefNbr).map(authority =>
        (authority, AuthorityLicenceInteractionRepository.loadByAuthorityAndLicence(authority.agencyId, legalRefNbr)))
    }
    catch {
      case e: Exception => logger.error(e.getMessage); None
    }
  }

  /**
   * Both the authority pairing and the licence record must be found; if either is missing, the
   * result is not found.
   */
  def getAuthorityLicenceInformation(legalRefNbr: Int, snacCode: String) = Action {
    (findAuthorityLicenceInteractions(legalRefNbr, snacCode), findElmsLicenceByLegalRefNbr(legalRefNbr)) match {
      case (Some((authority, interactions)), Some(elmsLicence)) => {
        // Seeding keys 0 and 1 with empty sets keeps both interaction types present. Grouped
        // interactions replace a seed where they exist, so interactions of type 1 only give 0 ->
        // empty and 1 -> those interactions.
        val authorityLicenceInformation = new AuthorityLicenceInformation(authority, elmsLicence,
          Map(0 -> Set[AuthorityLicenceInteraction](), 1 -> Set[AuthorityLicenceInteraction]()) ++ interactions.groupBy(_.licenceInteraction.interactionType))

        OkJsonResult(JsonSerializer.toJson(authorityLicenceInformation)).toResponse
      }
      case _ => NotFoundJsonResult("Authority licence information not found").toResponse
    }
  }

  /**
   * Unlike the find helpers, this does not catch repository exceptions.
   */
  private def getLocalAuthorityWithEroBySnacCode(snacCode: String): Option[LocalAuthorityWithEro] = {
    AuthorityRepository.loadBySnacCode(snacCode) match {
      case Some(authority) => Some(LocalAuthorityWithEro(authority))
      case _ => None
    }
  }
}

/**
 * Each form validates one field against a pattern, and String.matches requires the whole input to
 * match it.
 */
trait AuthorityForms {
  /**
   * Two digits, one capital letter and an optional second capital, for example "00AB" or "12C".
   * Lower case or extra characters fail.
   */
  lazy val opcsIdRegex = "[0-9]{2}[A-Z][A-Z]?"

  val opcsIdForm = Form(
    single(
      "snacCode" -> text.verifying(
        "Invalid opcs id", {
          opcs =>
            opcs match {
              case id if id.matches(opcsIdRegex) => true
              case _ => false
            }
        }
      )
    )
  )

  /**
   * Comma-separated digits with no spaces, empty items or trailing comma, e.g. "1940001,382". Each
   * id must fit an Int, as the later toInt needs.
   */
  lazy val idRegex = "[0-9]+(,[0-9]+)*"

  /**
   * nonEmptyText rejects an empty value first. The Try(toInt) test then rejects ids too large for
   * an Int, for example "99999999999".
   */
  val idForm = Form(
    single(
      "id" -> nonEmptyText.verifying(
        "Invalid id", {
          id =>
            id match {
              case id if id.matches(idRegex) && id.split(",").forall(n => scala.util.Try(n.toInt).isSuccess) => true
              case _ => false
            }
        }
      )
    )
  )
}
