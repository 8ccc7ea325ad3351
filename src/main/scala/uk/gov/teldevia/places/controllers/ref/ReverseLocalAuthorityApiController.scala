/*
 * Pairs each local-authority action with a description of its route. Every method calls the
 * matching LocalAuthorityApiController method with its arguments to obtain the Action. It then
 * wraps that Action in a HandlerRef, together with a HandlerDef naming the class loader,
 * controller, method, parameter types, HTTP verb and path pattern. The parameter types and pattern
 * must stay in step with the controller's signature, or the description will not match the action
 * it wraps.
 */
import play.core.Router.HandlerDef

package uk.gov.teldevia.places.controllers.ref {

  class ReverseLocalAuthorityApiController {

    /**
     * HandlerDef arguments, in order: this class's loader, an empty router package, the controller
     * name, the method name, the parameter types, the verb, empty comments and the path pattern.
     * Here $snacCode<[^/]+> captures one segment containing no slash.
     */
    def getBySnacCode(snacCode:String): play.api.mvc.HandlerRef[play.api.mvc.Action[play.api.mvc.AnyContent]] = new play.api.mvc.HandlerRef(
      uk.gov.teldevia.places.controllers.LocalAuthorityApiController.getBySnacCode(snacCode), new HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.LocalAuthorityApiController", "getBySnacCode", Seq(classOf[String]), "GET", "", "/places/local-authority/$snacCode<[^/]+>"))
  
    def getByAddress(): play.api.mvc.HandlerRef[play.api.mvc.Action[play.api.mvc.AnyContent]] = new play.api.mvc.HandlerRef(
      uk.gov.teldevia.places.controllers.LocalAuthorityApiController.getByAddress(), new HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.LocalAuthorityApiController", "getByAddress", Seq(), "GET", "", "/places/local-authority"))
  
    /**
     * The captured opcsId sits between /places/authority/ and /licences, so it cannot contain a
     * slash.
     */
    def getAuthoritiesForLicences(opcsId:String): play.api.mvc.HandlerRef[play.api.mvc.Action[play.api.mvc.AnyContent]] = new play.api.mvc.HandlerRef(
      uk.gov.teldevia.places.controllers.LocalAuthorityApiController.getAuthoritiesForLicences(opcsId), new HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.LocalAuthorityApiController", "getAuthoritiesForLicences", Seq(classOf[String]), "GET", "", "/places/authority/$opcsId<[^/]+>/licences"))
  
    /**
     * The pattern [0-9]+ accepts only digits, so /places/elms-licence/42 fits and
     * /places/elms-licence/abc does not. The [^/]+ pattern of getElmsLicenceNonLocalDataByUrlSlug
     * accepts both.
     */
    def getElmsLicenceNonLocalDataByLegalRefNbr(legalReferenceNumber:Int): play.api.mvc.HandlerRef[play.api.mvc.Action[play.api.mvc.AnyContent]] = new play.api.mvc.HandlerRef(
      uk.gov.teldevia.places.controllers.LocalAuthorityApiController.getElmsLicenceNonLocalDataByLegalRefNbr(legalReferenceNumber), new HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.LocalAuthorityApiController", "getElmsLicenceNonLocalDataByLegalRefNbr", Seq(classOf[Int]), "GET", "", "/places/elms-licence/$legalReferenceNumber<[0-9]+>"))
  
    /**
     * The parameter types are listed in signature order, Int then String. Here legalRefNbr's
     * pattern is [^/]+ rather than digits only.
     */
    def getAuthorityLicenceInformation(legalRefNbr:Int, snacCode:String): play.api.mvc.HandlerRef[play.api.mvc.Action[play.api.mvc.AnyContent]] = new play.api.mvc.HandlerRef(
      uk.gov.teldevia.places.controllers.LocalAuthorityApiController.getAuthorityLicenceInformation(legalRefNbr, snacCode), new HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.LocalAuthorityApiController", "getAuthorityLicenceInformation", Seq(classOf[Int], classOf[String]), "GET", "", "/places/elms-licence/$legalRefNbr<[^/]+>/$snacCode<[^/]+>"))
  
    /**
     * [0-9]{2}[A-Z][A-Z]? takes two digits, then one or two capital letters. So 12A and 12AB fit,
     * while 12ab and 123A do not. Other /places/authority/ values fit only
     * getAuthorityDataByUrlSlug's [^/]+ pattern.
     */
    def getAuthorityData(snacCode:String): play.api.mvc.HandlerRef[play.api.mvc.Action[play.api.mvc.AnyContent]] = new play.api.mvc.HandlerRef(
      uk.gov.teldevia.places.controllers.LocalAuthorityApiController.getAuthorityData(snacCode), new HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.LocalAuthorityApiController", "getAuthorityData", Seq(classOf[String]), "GET", "", "/places/authority/$snacCode<[0-9]{2}[A-Z][A-Z]?>"))
  
    def getAuthorityDataByUrlSlug(urlSlug:String): play.api.mvc.HandlerRef[play.api.mvc.Action[play.api.mvc.AnyContent]] = new play.api.mvc.HandlerRef(
      uk.gov.teldevia.places.controllers.LocalAuthorityApiController.getAuthorityDataByUrlSlug(urlSlug), new HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.LocalAuthorityApiController", "getAuthorityDataByUrlSlug", Seq(classOf[String]), "GET", "", "/places/authority/$urlSlug<[^/]+>"))
  
    def getElmsLicenceNonLocalDataByUrlSlug(urlSlug:String): play.api.mvc.HandlerRef[play.api.mvc.Action[play.api.mvc.AnyContent]] = new play.api.mvc.HandlerRef(
      uk.gov.teldevia.places.controllers.LocalAuthorityApiController.getElmsLicenceNonLocalDataByUrlSlug(urlSlug), new HandlerDef(this.getClass.getClassLoader, "", "uk.gov.teldevia.places.controllers.LocalAuthorityApiController", "getElmsLicenceNonLocalDataByUrlSlug", Seq(classOf[String]), "GET", "", "/places/elms-licence/$urlSlug<[^/]+>"))
  
  }

}
