/*
 * Value types for ELMS licences and for how authorities deal with them. These are a licence with
 * its admin area, a licence paired with the agency that may cover it, the kinds of interaction,
 * and the rows linking an authority, a licence and one interaction, grouped per authority and
 * licence in AuthorityLicenceInformation.
 */
package uk.gov.teldevia.places.model

case class ElmsAdminArea(code: String, name: String)

case class ElmsLicence(name: String, legalReferenceNumber: String, interactionName: String, urlSlug: String,
                       departmentId: Int, elmsAdminArea: ElmsAdminArea)

/**
 * nonLocalAuthority defaults to None, so a licence that no agency covers can be built from the
 * licence alone.
 */
case class ElmsLicenceInformation(elmsLicence: ElmsLicence, nonLocalAuthority: Option[Authority] = None)

case class LicenceInteraction(interactionType: Int, interactionId: Int, name: String)

case class AuthorityLicenceInteraction(authorityId: Int, licenceId: Int, licenceInteractionId: Int,
                                       licenceInteraction: LicenceInteraction)

/**
 * The interactions are keyed by LicenceInteraction.interactionType.
 */
case class AuthorityLicenceInformation(authority: Authority, elmsLicence: ElmsLicence,
                                       licenceInteractions: Map[Int, Set[AuthorityLicenceInteraction]])
