/*
 * Supplies a JavaScript reverse route for the address lookup: a named client function that returns
 * the result of _wA called with GET /places/address.
 */
package uk.gov.teldevia.places.controllers.javascript {

  import play.core.Router.JavascriptReverseRoute

  class ReverseAddressApiController {

    def get: JavascriptReverseRoute = JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.AddressApiController.get",
      """
      function() {
      return _wA({method:"GET", url:"/places/address"})
      }
   """
    )
  
  }


}
