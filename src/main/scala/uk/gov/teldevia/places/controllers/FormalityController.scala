/*
 * Declares a Play controller object that mixes in JsonResults but defines no actions itself.
 */
package uk.gov.teldevia.places.controllers

import play.api.mvc._
import uk.gov.teldevia.places.model.JsonResults

object FormalityController extends Controller with JsonResults {
}
