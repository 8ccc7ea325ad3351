/*
 * Builds handler references for the authority and address API actions: each method calls the
 * matching controller method to get its action, then pairs it with a route description of
 * controller class, method name, parameter types, HTTP verb and path pattern. The two classes hold
 * no state, so their methods can be called in any order. Every route described here is a GET under
 * the /places prefix.
 */
package uk.gov.teldevia.places.controllers.ref {
  import play.api.mvc.{Action, AnyContent, HandlerRef}

  /**
   * Each method mirrors one AuthorityApiController action of the same name and passes its
   * arguments straight through.
   */
  class ReverseAuthorityApiController {
    
    
    /**
     * The path segment pattern [^/]+ accepts any non-empty text without a slash, so the code
     * cannot span two segments.
     */
    def getBySnacCode(snacCode:String): HandlerRef[Action[AnyContent]] = {
      // The parameter type list must match the controller method's signature in order and count,
      // here a single String.
      new HandlerRef(
        uk.gov.teldevia.places.controllers.AuthorityApiController.getBySnacCode(snacCode), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.AuthorityApiController", "getBySnacCode", Seq(classOf[String]), "GET", "", "/places/local-authority/$snacCode<[^/]+>")
      )
    }
                                                    
    
    /**
     * Takes no path arguments, so the type list is empty and the path has no placeholders.
     */
    def getByAddress(): HandlerRef[Action[AnyContent]] = {
      new HandlerRef(
        uk.gov.teldevia.places.controllers.AuthorityApiController.getByAddress(), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.AuthorityApiController", "getByAddress", Seq(), "GET", "", "/places/local-authority")
      )
    }
                                                    
    
    /**
     * The placeholder sits mid-path, so a request like /places/authority/X/licences fills opcsId
     * with X.
     */
    def getAuthoritiesForLicences(opcsId:String): HandlerRef[Action[AnyContent]] = {
      new HandlerRef(
        uk.gov.teldevia.places.controllers.AuthorityApiController.getAuthoritiesForLicences(opcsId), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.AuthorityApiController", "getAuthoritiesForLicences", Seq(classOf[String]), "GET", "", "/places/authority/$opcsId<[^/]+>/licences")
      )
    }
                                                    
    
    /**
     * The Int parameter is backed by the digit-only pattern [0-9]+, so /places/elms-licence/123
     * matches while /places/elms-licence/12a does not.
     */
    def getElmsLicenceNonLocalDataByLegalRefNbr(legalReferenceNumber:Int): HandlerRef[Action[AnyContent]] = {
      new HandlerRef(
        uk.gov.teldevia.places.controllers.AuthorityApiController.getElmsLicenceNonLocalDataByLegalRefNbr(legalReferenceNumber), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.AuthorityApiController", "getElmsLicenceNonLocalDataByLegalRefNbr", Seq(classOf[Int]), "GET", "", "/places/elms-licence/$legalReferenceNumber<[0-9]+>")
      )
    }
                                                    
    
    /**
     * The type list gives Int then String, matching the order of legalRefNbr and snacCode. Unlike
     * the method above, the Int segment here is matched with [^/]+ rather than digits only.
     */
    def getAuthorityLicenceInformation(legalRefNbr:Int, snacCode:String): HandlerRef[Action[AnyContent]] = {
      new HandlerRef(
        uk.gov.teldevia.places.controllers.AuthorityApiController.getAuthorityLicenceInformation(legalRefNbr, snacCode), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.AuthorityApiController", "getAuthorityLicenceInformation", Seq(classOf[Int], classOf[String]), "GET", "", "/places/elms-licence/$legalRefNbr<[^/]+>/$snacCode<[^/]+>")
      )
    }
                                                    
    
    /**
     * The pattern needs two digits, one capital letter and an optional second letter: 12AB and 12C
     * match, while 12ABC and 1AB do not.
     */
    def getAuthorityData(snacCode:String): HandlerRef[Action[AnyContent]] = {
      new HandlerRef(
        uk.gov.teldevia.places.controllers.AuthorityApiController.getAuthorityData(snacCode), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.AuthorityApiController", "getAuthorityData", Seq(classOf[String]), "GET", "", "/places/authority/$snacCode<[0-9]{2}[A-Z][A-Z]?>")
      )
    }
                                                    
    
    /**
     * Its path has the same shape as getAuthorityData but accepts any segment, so a value such as
     * 12AB fits both patterns.
     */
    def getAuthorityDataByUrlSlug(urlSlug:String): HandlerRef[Action[AnyContent]] = {
      new HandlerRef(
        uk.gov.teldevia.places.controllers.AuthorityApiController.getAuthorityDataByUrlSlug(urlSlug), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.AuthorityApiController", "getAuthorityDataByUrlSlug", Seq(classOf[String]), "GET", "", "/places/authority/$urlSlug<[^/]+>")
      )
    }
                                                    
    
    /**
     * Shares the /places/elms-licence prefix with the digit-only route, but [^/]+ also accepts
     * non-numeric slugs.
     */
    def getElmsLicenceNonLocalDataByUrlSlug(urlSlug:String): HandlerRef[Action[AnyContent]] = {
      new HandlerRef(
        uk.gov.teldevia.places.controllers.AuthorityApiController.getElmsLicenceNonLocalDataByUrlSlug(urlSlug), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.AuthorityApiController", "getElmsLicenceNonLocalDataByUrlSlug", Seq(classOf[String]), "GET", "", "/places/elms-licence/$urlSlug<[^/]+>")
      )
    }
                                                    
  
  }

  /**
   * Holds the single reverse reference for AddressApiController.
   */
  class ReverseAddressApiController {
    
    
    /**
     * Like getByAddress, it takes no path arguments and gives an empty parameter type list.
     */
    def get(): HandlerRef[Action[AnyContent]] = {
      new HandlerRef(
        uk.gov.teldevia.places.controllers.AddressApiController.get(), 
        play.core.Router.HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.AddressApiController", "get", Seq(), "GET", "", "/places/address")
      )
    }
                                                    
  
  }


}
