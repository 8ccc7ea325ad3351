/*
 * Exposes one shared instance each of the reverse authority and address API controller types, in
 * three groups: the outer class, the javascript nested class and the ref nested class. Each field
 * is static final, so it is built once when its class is initialised and callers reach it by path,
 * such as routes.ref.AddressApiController.
 */
package uk.gov.teldevia.places.controllers;

public class routes {
  
  public static final uk.gov.teldevia.places.controllers.ReverseAuthorityApiController AuthorityApiController = new uk.gov.teldevia.places.controllers.ReverseAuthorityApiController();
  public static final uk.gov.teldevia.places.controllers.ReverseAddressApiController AddressApiController = new uk.gov.teldevia.places.controllers.ReverseAddressApiController();

  /**
   * Fields here use the types from the javascript subpackage, not the outer ones.
   */
  public static class javascript {
    
    public static final uk.gov.teldevia.places.controllers.javascript.ReverseAuthorityApiController AuthorityApiController = new uk.gov.teldevia.places.controllers.javascript.ReverseAuthorityApiController();
    public static final uk.gov.teldevia.places.controllers.javascript.ReverseAddressApiController AddressApiController = new uk.gov.teldevia.places.controllers.javascript.ReverseAddressApiController();
  }

  /**
   * Fields here use the same-named types from the ref subpackage.
   */
  public static class ref {
    
    public static final uk.gov.teldevia.places.controllers.ref.ReverseAuthorityApiController AuthorityApiController = new uk.gov.teldevia.places.controllers.ref.ReverseAuthorityApiController();
    public static final uk.gov.teldevia.places.controllers.ref.ReverseAddressApiController AddressApiController = new uk.gov.teldevia.places.controllers.ref.ReverseAddressApiController();
  }

}
