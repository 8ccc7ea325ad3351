/*
 * Serves JSON lookups of authorities, local authorities with their ERO details, and Elms licences
 * through Play actions. Each action validates its input through the forms below or postcodeForm
 * where it uses one, queries the repositories, and wraps the serialized result in an Ok, NotFound
 * or Bad JSON result. Most private find helpers catch exceptions, log the message and return None,
 * so a failed lookup answers the same as a missing record. The licence endpoints share
 * getAuthorityForLicence to decide whether the local authority or the authority owning the
 * licence's agency handles a licence. The object holds no state between requests beyond the form
 * definitions.
 */
package uk.gov.teldevia.places.controllers

import play.api.mvc.{Action, Controller}
import play.api.data.Form
import play.api.data.Forms._
import uk.gov.teldevia.common.json._
import play.api.libs.concurrent._
import uk.gov.teldevia.common.logging.Logging
import uk.gov.teldevia.places.model._
import scala.Some
import uk.gov.teldevia.places.services.LocalAuthorityLookupService
import java.util
import uk.gov.teldevia.places.repository.{AuthorityLicenceInteractionRepository, ElmsLicenceRepository, AuthorityRepository}
import scala.concurrent.Future

object LocalAuthorityApiController
  extends Controller
  with LocalAuthorityForms
  with AddressForms
  with JsonResults
  with Logging {

  def getBySnacCode(snacCode: String) = Action {
    implicit request =>
      // The path value is bound through opcsIdForm only to validate it; the bound value is unused
      // and the raw snacCode is looked up. For example "00AB" passes, while "0AB" answers bad
      // request with the form errors as JSON.
      opcsIdForm.bind(Map("snacCode" -> snacCode)).fold(
        errors => BadJsonResult(errors.errorsAsJson.toString()).toResponse,
        validForm => {
          getLocalAuthorityWithEroBySnacCode(snacCode) match {
            case Some(ero) => OkJsonResult(JsonSerializer.toJson(ero)).toResponse
            case None => NotFoundJsonResult("local authority details not found").toResponse
          }
        }
      )
  }

  /**
   * The service receives the postcode and generateClientResponse as a callback; a form error is
   * wrapped in an already completed Future so both branches have the same type.
   */
  def getByAddress = Action.async {
    implicit request =>
      postcodeForm.bindFromRequest.fold(
        errors => Future.successful(BadJsonResult(errors.errorsAsJson.toString()).toResponse),
        postcode => LocalAuthorityLookupService.getLocalAuthorityByPostcode(postcode, generateClientResponse)
      )
  }

  def getAuthoritiesForLicences(opcsId: String) = Action {
    implicit request =>
      // The licence ids come from the request's "id" field, not the path, and opcsId itself is not
      // form-checked here. Any exception, including the one thrown for an unknown local code, is
      // logged and answers not found.
      idForm.bindFromRequest.fold(
        errors => BadJsonResult(errors.errorsAsJson.toString()).toResponse,
        validForm => {
          try {
            OkJsonResult(JsonSerializer.toJson(getAuthorityForLicencesBy(opcsId, validForm))).toResponse
          } catch {
            case e: Exception => logger.error(e.getMessage); NotFoundJsonResult("local authority not found").toResponse
          }
        }
      )
  }

  def getAuthorityData(snacCode: String) = Action {
    // No input validation here; a repository exception becomes None in the helper, so it answers
    // the same not found as a missing authority.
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

  private def findAuthorityBySnacCode(snacCode: String) = {
    try {
      AuthorityRepository.loadBySnacCode(snacCode)
    } catch {
      case e: Exception => logger.error(e.getMessage); None
    }
  }

  private def findAuthorityByUrlSlug(urlSlug: String) = {
    try {
      AuthorityRepository.loadByUrlSlug(urlSlug)
    } catch {
      case e: Exception => logger.error(e.getMessage); None
    }
  }

  def getElmsLicenceNonLocalDataByUrlSlug(urlSlug: String) = Action {
    findElmsLicenceByUrlSlug(urlSlug) match {
      // Only the licence fetch is guarded; exceptions raised while attaching the non-local
      // authority are not caught in this action.
      case Some(elmsLicence) => OkJsonResult(JsonSerializer.toJson(getElmsLicenceInformation(elmsLicence))).toResponse
      case None => NotFoundJsonResult("Elms Licence not found.").toResponse
    }
  }

  def getElmsLicenceNonLocalDataByLegalRefNbr(legalReferenceNumber: Int) = Action {
    findElmsLicenceByLegalRefNbr(legalReferenceNumber) match {
      case Some(elmsLicence) => OkJsonResult(JsonSerializer.toJson(getElmsLicenceInformation(elmsLicence))).toResponse
      case None => NotFoundJsonResult("Elms Licence not found.").toResponse
    }
  }

  private def getElmsLicenceInformation(elmsLicence: ElmsLicence) = {
    // Only for admin area code "7" is a second authority attached: the agency linked to the
    // licence id, then the authority with that agency id. A missing agency or authority leaves
    // None in its place; every other code uses the one-argument form.
    elmsLicence.elmsAdminArea.code match {
      case "7" => {
        val agencyId = AuthorityLicenceInteractionRepository.getAgencyIdByLicenceId(elmsLicence.legalReferenceNumber.toInt)
        val nonLocalAuthority: Option[Authority] = agencyId.flatMap(AuthorityRepository.loadByAgencyId)
        ElmsLicenceInformation(elmsLicence, nonLocalAuthority)
      }
      case _ => ElmsLicenceInformation(elmsLicence)
    }
  }

  private def findElmsLicenceByLegalRefNbr(legalReferenceNumber: Int) = {
    try {
      // The repository loads by the number as text, so 42 is looked up as "42".
      ElmsLicenceRepository.load(legalReferenceNumber.toString)
    } catch {
      case e: Exception => logger.error(e.getMessage); None
    }
  }

  private def findElmsLicenceByUrlSlug(urlSlug: String) = {
    try {
      ElmsLicenceRepository.getByUrlSlug(urlSlug)
    } catch {
      case e: Exception => logger.error(e.getMessage); None
    }
  }

  private def generateClientResponse(localAuthorityOption: Option[LocalAuthorityWithEro]) = {
    // Called with the service's result; None is still serialized into an Ok response rather than
    // not found.
    OkJsonResult(JsonSerializer.toJson(localAuthorityOption)).toResponse
  }

  private def getAuthorityForLicencesBy(opcsId: String, licenceIds: String): Licences = {
    // The TreeMap orders entries by licence id, so "30,12" yields 12 then 30 whatever the request
    // order. A repeated id puts the same entry again, ids with no authority are left out, and
    // exceptions from getAuthorityForLicence reach the caller's handler.
    val licenceMap: util.TreeMap[Integer, Authority] = new util.TreeMap[Integer, Authority]

    // The "id" form rule allows only digits and commas, each id within Int range, so each part
    // parses.
    licenceIds.split(",").foreach(id => {
      getAuthorityForLicence(opcsId, id.toInt) match {
        case Some(authority) => licenceMap.put(id.toInt, authority)
        case _ => None
      }
    })

    Licences(licenceMap)
  }

  private def getAuthorityForLicence(snacCode: String, licenceId: Int): Option[Authority] = {

    // The local authority wins if it handles the licence itself. Otherwise the authority owning
    // the licence's agency is returned, but only if it covers the local one. An unknown code
    // throws instead of returning None, so the whole request answers not found rather than
    // leaving out one licence.
    AuthorityRepository.loadBySnacCode(snacCode) match {
      case Some(local) => {
        // Checks the local authority's own agency id against this licence.
        AuthorityLicenceInteractionRepository.isLicenceHandledByAuthority(local.agencyId, licenceId) match {
          case true => Some(local)
          case _ => {
            AuthorityLicenceInteractionRepository.getAgencyIdByLicenceId(licenceId) match {
              case Some(agencyId) => {
                AuthorityRepository.loadByAgencyId(agencyId) match {
                  case Some(notLocal) => {
                    // A covering authority is returned only when the local one does not handle the
                    // licence itself.
                    notLocal.covers(local) match {
                      case true => Some(notLocal)
                      case _ => None
                    }
                  }
                  case _ => None
                }
              }
              case _ => {
                None
              }
            }
          }
        }
      }
      case _ => {
        throw new Exception("local authority not found")
      }
    }

  }

  // The authority that handles the licence here, with its interactions for that licence.
  private def findAuthorityLicenceInteractions(legalRefNbr: Int, snacCode: String) = {
    try {
      // Catching here turns the unknown-code exception into None, so
      // getAuthorityLicenceInformation answers not found.
      getAuthorityForLicence(snacCode, legalRefNbr).map(authority =>
        (authority, AuthorityLicenceInteractionRepository.loadByAuthorityAndLicence(authority.agencyId, legalRefNbr)))
    } catch {
      case e: Exception => logger.error(e.getMessage); None
    }
  }



  def getAuthorityLicenceInformation(legalRefNbr: Int, snacCode: String) = Action{

    (findAuthorityLicenceInteractions(legalRefNbr, snacCode), findElmsLicenceByLegalRefNbr(legalRefNbr)) match {
      case (Some((authority, interactions)), Some(elmsLicence)) => {
        // Keys 0 and 1 always exist; groups from the interactions replace the empty defaults
        // because ++ keeps right-hand values. For example, two interactions of type 1 give 0 ->
        // empty and 1 -> both, and any other type adds its own key.
        val licenceInteractions = Map[Int, Set[AuthorityLicenceInteraction]](
          0 -> Set[AuthorityLicenceInteraction](),
          1 -> Set[AuthorityLicenceInteraction]()
        ) ++ interactions.groupBy(_.licenceInteraction.interactionType)

        val authorityLicenceInformation = new AuthorityLicenceInformation(
          authority,
          elmsLicence,
          licenceInteractions
        )

        OkJsonResult(JsonSerializer.toJson(authorityLicenceInformation)).toResponse
      }
      case _ => NotFoundJsonResult("Authority licence information not found").toResponse
    }
  }

  private def getLocalAuthorityWithEroBySnacCode(snacCode: String): Option[LocalAuthorityWithEro] = AuthorityRepository.loadBySnacCode(snacCode) match {
    case Some(authority) => Some(LocalAuthorityWithEro(authority))
    case _ => None
  }
}

trait LocalAuthorityForms {

  /**
   * Two digits then one or two capital letters, such as "00AB" or "00A"; matches needs the whole
   * value, so "00ABC" fails. Being lazy, it is set on first use whatever the trait initialization
   * order.
   */
  lazy val opcsIdRegex = """[0-9]{2}[A-Z][A-Z]?"""

  val opcsIdForm = Form[String](
    single("snacCode" -> text.verifying("Invalid opcs id", id => id match {
      case x if x.matches(opcsIdRegex) => true
      case _ => false
    }))
  )

  /**
   * Comma-separated digits with no spaces or empty items, e.g. "12,345", each within Int range.
   * String.matches must match the whole value.
   */
  lazy val idRegex = """[0-9]+(,[0-9]+)*"""

  val idForm = Form[String](
    single("id" -> nonEmptyText.verifying("Invalid id", id => id match {
      // The Try rejects digit runs beyond Int range, such as "2147483648", which the pattern alone
      // accepts.
      case x if x.matches(idRegex) && x.split(",").forall(n => scala.util.Try(n.toInt).isSuccess) => true
      case _ => false
    }))
  )
}
