/*
 * Produces JavaScript source, one function per local-authority endpoint, so browser code can get
 * the same verb and URL that the server-side Call builders give. Each JavascriptReverseRoute pairs
 * the fully qualified controller action name with a function text. That function joins the fixed
 * path with each argument, passed through its binder's javascriptUnbind snippet, and hands
 * {method, url} to _wA. Each def builds a new route object on every access, and nothing is shared
 * between them.
 */
import play.api.mvc.PathBindable
import play.core.Router.JavascriptReverseRoute

package uk.gov.teldevia.places.controllers.javascript {

  class ReverseLocalAuthorityApiController {

    /**
     * The triple-quoted string is closed and reopened around javascriptUnbind. The binder's
     * JavaScript function text is inserted in parentheses and called at runtime with the key name
     * and the argument, so the url is the prefix plus whatever that snippet returns.
     */
    def getBySnacCode: JavascriptReverseRoute = new JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.LocalAuthorityApiController.getBySnacCode",
      """
      function(snacCode) {
      return _wA({method:"GET", url:"/places/local-authority/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("snacCode", snacCode)})
      }
   """
    )
  
    /**
     * With no parameters, the function always yields the fixed /places/local-authority URL.
     */
    def getByAddress: JavascriptReverseRoute = new JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.LocalAuthorityApiController.getByAddress",
      """
      function() {
      return _wA({method:"GET", url:"/places/local-authority"})
      }
   """
    )
  
    def getAuthoritiesForLicences: JavascriptReverseRoute = new JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.LocalAuthorityApiController.getAuthoritiesForLicences",
      """
      function(opcsId) {
      return _wA({method:"GET", url:"/places/authority/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("opcsId", opcsId) + "/licences"})
      }
   """
    )
  
    /**
     * The Int binder's snippet is used here, so the argument is rendered by that binder rather
     * than the String one.
     */
    def getElmsLicenceNonLocalDataByLegalRefNbr: JavascriptReverseRoute = new JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.LocalAuthorityApiController.getElmsLicenceNonLocalDataByLegalRefNbr",
      """
      function(legalReferenceNumber) {
      return _wA({method:"GET", url:"/places/elms-licence/" + (""" + implicitly[PathBindable[Int]].javascriptUnbind + """)("legalReferenceNumber", legalReferenceNumber)})
      }
   """
    )
  
    /**
     * The JavaScript parameter order must match the Scala route: legalRefNbr first, then snacCode,
     * joined by "/".
     */
    def getAuthorityLicenceInformation: JavascriptReverseRoute = new JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.LocalAuthorityApiController.getAuthorityLicenceInformation",
      """
      function(legalRefNbr,snacCode) {
      return _wA({method:"GET", url:"/places/elms-licence/" + (""" + implicitly[PathBindable[Int]].javascriptUnbind + """)("legalRefNbr", legalRefNbr) + "/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("snacCode", snacCode)})
      }
   """
    )
  
    def getAuthorityData: JavascriptReverseRoute = new JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.LocalAuthorityApiController.getAuthorityData",
      """
      function(snacCode) {
      return _wA({method:"GET", url:"/places/authority/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("snacCode", snacCode)})
      }
   """
    )
  
    def getAuthorityDataByUrlSlug: JavascriptReverseRoute = new JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.LocalAuthorityApiController.getAuthorityDataByUrlSlug",
      """
      function(urlSlug) {
      return _wA({method:"GET", url:"/places/authority/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("urlSlug", urlSlug)})
      }
   """
    )
  
    def getElmsLicenceNonLocalDataByUrlSlug: JavascriptReverseRoute = new JavascriptReverseRoute(
      "uk.gov.teldevia.places.controllers.LocalAuthorityApiController.getElmsLicenceNonLocalDataByUrlSlug",
      """
      function(urlSlug) {
      return _wA({method:"GET", url:"/places/elms-licence/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("urlSlug", urlSlug)})
      }
   """
    )
  
  }

}
