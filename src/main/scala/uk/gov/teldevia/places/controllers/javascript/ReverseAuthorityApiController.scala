/*
 * Builds JavaScript reverse routes for the authority API endpoints under /places. Each method
 * returns a new JavascriptReverseRoute that pairs an action name with the source of a JavaScript
 * function. That function encodes its path parameters using the javascriptUnbind snippet of the
 * matching PathBindable, joins them into a URL, and passes a GET method and that URL to _wA. The
 * methods share no state and can be called in any order.
 */
package uk.gov.teldevia.places.controllers.javascript {

  import play.api.mvc.PathBindable
  import play.core.Router.JavascriptReverseRoute

  /**
   * Each route pairs a fully qualified action name with JavaScript source for building the same
   * URL in the browser.
   */
  class ReverseAuthorityApiController {

    /**
     * The String binder's JavaScript is spliced between the triple-quoted pieces here in Scala.
     * The emitted function therefore calls that snippet with the key "snacCode" and the argument's
     * value.
     */
    def getBySnacCode: JavascriptReverseRoute = JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.AuthorityApiController.getBySnacCode",
      """
      function(snacCode) {
      return _wA({method:"GET", url:"/places/local-authority/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("snacCode", snacCode)})
      }
   """
    )
  
    /**
     * Unlike getBySnacCode, this route takes no parameters and adds no trailing segment, so every
     * call builds the same URL.
     */
    def getByAddress: JavascriptReverseRoute = JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.AuthorityApiController.getByAddress",
      """
      function() {
      return _wA({method:"GET", url:"/places/local-authority"})
      }
   """
    )
  
    /**
     * The encoded opcsId sits between two literal pieces, so the URL keeps its "/licences" suffix.
     * For example, an opcsId of "abc" gives /places/authority/, then the encoded "abc", then
     * /licences.
     */
    def getAuthoritiesForLicences: JavascriptReverseRoute = JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.AuthorityApiController.getAuthoritiesForLicences",
      """
      function(opcsId) {
      return _wA({method:"GET", url:"/places/authority/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("opcsId", opcsId) + "/licences"})
      }
   """
    )
  
    /**
     * This route uses the Int binder. The urlSlug route below builds the same URL shape on the
     * same prefix with the String binder.
     */
    def getElmsLicenceNonLocalDataByLegalRefNbr: JavascriptReverseRoute = JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.AuthorityApiController.getElmsLicenceNonLocalDataByLegalRefNbr",
      """
      function(legalReferenceNumber) {
      return _wA({method:"GET", url:"/places/elms-licence/" + (""" + implicitly[PathBindable[Int]].javascriptUnbind + """)("legalReferenceNumber", legalReferenceNumber)})
      }
   """
    )
  
    /**
     * Both binders are spliced in, so the Int and String segments are encoded separately, in
     * parameter order.
     */
    def getAuthorityLicenceInformation: JavascriptReverseRoute = JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.AuthorityApiController.getAuthorityLicenceInformation",
      """
      function(legalRefNbr,snacCode) {
      return _wA({method:"GET", url:"/places/elms-licence/" + (""" + implicitly[PathBindable[Int]].javascriptUnbind + """)("legalRefNbr", legalRefNbr) + "/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("snacCode", snacCode)})
      }
   """
    )
  
    /**
     * This route shares the /places/authority/ prefix with getAuthoritiesForLicences but has no
     * "/licences" suffix.
     */
    def getAuthorityData: JavascriptReverseRoute = JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.AuthorityApiController.getAuthorityData",
      """
      function(snacCode) {
      return _wA({method:"GET", url:"/places/authority/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("snacCode", snacCode)})
      }
   """
    )

    /**
     * Matches getAuthorityData's URL shape, so these two cannot be told apart from the built URL.
     */
    def getAuthorityDataByUrlSlug: JavascriptReverseRoute = JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.AuthorityApiController.getAuthorityDataByUrlSlug",
      """
      function(urlSlug) {
      return _wA({method:"GET", url:"/places/authority/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("urlSlug", urlSlug)})
      }
   """
    )
  
    /**
     * The URL shape matches getElmsLicenceNonLocalDataByLegalRefNbr. Only the binder differs:
     * String here, Int there.
     */
    def getElmsLicenceNonLocalDataByUrlSlug: JavascriptReverseRoute = JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.AuthorityApiController.getElmsLicenceNonLocalDataByUrlSlug",
      """
      function(urlSlug) {
      return _wA({method:"GET", url:"/places/elms-licence/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("urlSlug", urlSlug)})
      }
   """
    )
  
  }


}
