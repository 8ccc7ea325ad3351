/*
 * Builds the reverse-route Call for a GET of the places address endpoint.
 */
package uk.gov.teldevia.places.controllers {

  import play.api.mvc.Call

  class ReverseAddressApiController {

    def get(): Call = {
      Call("GET", "/places/address")
    }
  
  }


}
