/*
 * Builds Play Call values (HTTP verb plus URL) for the local-authority API, so server code can
 * link to an endpoint without writing its path by hand. Each method joins a fixed path with its
 * arguments, each one rendered by the implicit PathBindable for its type. No method holds state,
 * so they may be called in any order.
 */
import play.api.mvc.{ PathBindable, Call }

package uk.gov.teldevia.places.controllers {

  class ReverseLocalAuthorityApiController {

    def getBySnacCode(snacCode:String): Call = {
      new Call("GET", "/places/local-authority/" + implicitly[PathBindable[String]].unbind("snacCode", snacCode))
    }
  
    def getByAddress(): Call = {
      new Call("GET", "/places/local-authority")
    }
  
    def getAuthoritiesForLicences(opcsId:String): Call = {
      new Call("GET", "/places/authority/" + implicitly[PathBindable[String]].unbind("opcsId", opcsId) + "/licences")
    }
  
    def getElmsLicenceNonLocalDataByLegalRefNbr(legalReferenceNumber:Int): Call = {
      new Call("GET", "/places/elms-licence/" + implicitly[PathBindable[Int]].unbind("legalReferenceNumber", legalReferenceNumber))
    }
  
    /**
     * The two segments keep a fixed order, legalRefNbr then snacCode. For example, (5, s) yields
     * /places/elms-licence/5/ followed by the unbound s.
     */
    def getAuthorityLicenceInformation(legalRefNbr:Int, snacCode:String): Call = {
      new Call("GET", "/places/elms-licence/" + implicitly[PathBindable[Int]].unbind("legalRefNbr", legalRefNbr) + "/" + implicitly[PathBindable[String]].unbind("snacCode", snacCode))
    }
  
    /**
     * This builds the same URL shape as getAuthorityDataByUrlSlug. The Call does not say which
     * lookup was meant; the server's route patterns decide that.
     */
    def getAuthorityData(snacCode:String): Call = {
      new Call("GET", "/places/authority/" + implicitly[PathBindable[String]].unbind("snacCode", snacCode))
    }
  
    def getAuthorityDataByUrlSlug(urlSlug:String): Call = {
      new Call("GET", "/places/authority/" + implicitly[PathBindable[String]].unbind("urlSlug", urlSlug))
    }
  
    def getElmsLicenceNonLocalDataByUrlSlug(urlSlug:String): Call = {
      new Call("GET", "/places/elms-licence/" + implicitly[PathBindable[String]].unbind("urlSlug", urlSlug))
    }
  
  }

}
