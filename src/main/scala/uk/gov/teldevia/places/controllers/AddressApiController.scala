/*
 * Serves address lookup: it binds a postcode and an optional building from the request, answers
 * 400 with the form errors as JSON when binding fails, and otherwise asks the Postcode Anywhere
 * lookup service for the matching addresses, which a callback turns into a 200 JSON response.
 * AddressForms holds the postcode rule and the two forms, and is mixed into the controller.
 */
package uk.gov.teldevia.places.controllers

import play.api.mvc.{Action, Controller}
import play.api.data.Form
import play.api.data.Forms._
import scala.concurrent.Future
import uk.gov.teldevia.common.json.JsonSerializer
import uk.gov.teldevia.places.model.JsonResults
import uk.gov.teldevia.places.services.PostcodeAnywhereAddressLookupService

object AddressApiController extends Controller
with AddressForms
with JsonResults {

  def get = Action.async {
    implicit request =>
      addressForm.bindFromRequest.fold(
        errors => Future.successful(BadJsonResult(errors.errorsAsJson.toString()).toResponse),
        form => {
          val (postcode, building) = form
          // The service takes the callback that builds the Result and returns the future that
          // Action.async needs.
          PostcodeAnywhereAddressLookupService.getAddresses(postcode, building,
            addresses => OkJsonResult(JsonSerializer.toJson(addresses)).toResponse)
        }
      )
  }
}

trait AddressForms {
  /**
   * Whole-string match for a UK postcode, in either case, with or without its space, e.g.
   * "SW1A 1AA" or "sw1a1aa".
   */
  lazy val postcodeRegex = "(?i)[A-Z]{1,2}[0-9][A-Z0-9]? ?[0-9][A-Z]{2}"

  /**
   * nonEmptyText refuses "" before the regex runs, and matches needs the whole string to fit:
   * "SW1A 2A" fails because it has one letter after the final digit, not two.
   */
  private def postcode = nonEmptyText.verifying("Invalid postcode", _.matches(postcodeRegex))

  val postcodeForm = Form(
    single(
      "postcode" -> postcode
    )
  )

  /**
   * optional(text) gives None when building is absent or empty.
   */
  val addressForm = Form(
    tuple(
      "postcode" -> postcode,
      "building" -> optional(text)
    )
  )
}
