/*
 * Reverse routes that turn arguments into GET Calls for the places local-authority, authority and
 * ELMS-licence endpoints. Each path argument goes through the implicit PathBindable for its type
 * before it is appended, so the built URL uses the same encoding the router parses.
 */
package uk.gov.teldevia.places.controllers {

  import play.api.mvc.{Call, PathBindable}

  class ReverseAuthorityApiController {

    def getBySnacCode(snacCode:String): Call = {
      Call("GET", "/places/local-authority/" + implicitly[PathBindable[String]].unbind("snacCode", snacCode))
    }
  
    def getByAddress(): Call = {
      Call("GET", "/places/local-authority")
    }
  
    def getAuthoritiesForLicences(opcsId:String): Call = {
      Call("GET", "/places/authority/" + implicitly[PathBindable[String]].unbind("opcsId", opcsId) + "/licences")
    }
  
    def getElmsLicenceNonLocalDataByLegalRefNbr(legalReferenceNumber:Int): Call = {
      Call("GET", "/places/elms-licence/" + implicitly[PathBindable[Int]].unbind("legalReferenceNumber", legalReferenceNumber))
    }
  
    /**
     * For example, legalRefNbr 12 and snacCode "00AB" give /places/elms-licence/12/00AB.
     */
    def getAuthorityLicenceInformation(legalRefNbr:Int, snacCode:String): Call = {
      Call("GET", "/places/elms-licence/" + implicitly[PathBindable[Int]].unbind("legalRefNbr", legalRefNbr) + "/" + implicitly[PathBindable[String]].unbind("snacCode", snacCode))
    }
  
    def getAuthorityData(snacCode:String): Call = {
      Call("GET", "/places/authority/" + implicitly[PathBindable[String]].unbind("snacCode", snacCode))
    }

    /**
     * This builds the same /places/authority/ shape as getAuthorityData, so the URL alone does not
     * show whether it holds a slug or a SNAC code.
     */
    def getAuthorityDataByUrlSlug(urlSlug:String): Call = {
      Call("GET", "/places/authority/" + implicitly[PathBindable[String]].unbind("urlSlug", urlSlug))
    }
  
    def getElmsLicenceNonLocalDataByUrlSlug(urlSlug:String): Call = {
      Call("GET", "/places/elms-licence/" + implicitly[PathBindable[String]].unbind("urlSlug", urlSlug))
    }
  
  }


}
