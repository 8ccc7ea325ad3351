/*
 * Queries the authorityLicenceInteractions collection, where each document links one authority and
 * one licence to one interaction. Lookups match fields for equality through where, and documents
 * become AuthorityLicenceInteraction values through the base repository's implicit conversion.
 */
package uk.gov.teldevia.places.repository

import uk.gov.teldevia.places.mongodb.PlacesMongoDatabase
import uk.gov.teldevia.places.model.AuthorityLicenceInteraction
import uk.gov.teldevia.common.mongo.repository.IdentityBasedMongoRepository
import com.mongodb.DBObject

object AuthorityLicenceInteractionRepository extends IdentityBasedMongoRepository[AuthorityLicenceInteraction] {

  val collection = PlacesMongoDatabase("authorityLicenceInteractions")
  /**
   * initialise indexes licenceId, and load(id) looks up by it with findOne, so it gives a single
   * document even when a licence has several interactions.
   */
  val databaseIdProperty = "licenceId"

  def isLicenceHandledByAuthority(agencyId: Int, licenceId: Int): Boolean =
    // Only existence is tested; the document is never converted.
    collection.findOne(where("authorityId" -> agencyId, "licenceId" -> licenceId)).isDefined

  /**
   * The authority of one of the licence's interactions, if it has any.
   */
  def getAgencyIdByLicenceId(licenceId: Int): Option[Int] = {
    // The declared type makes the implicit conversion apply to the first document Mongo returns.
    val interaction: Option[AuthorityLicenceInteraction] = collection.findOne(where("licenceId" -> licenceId))
    interaction.map(_.authorityId)
  }

  def loadByAuthorityAndLicence(authorityId: Int, licenceId: Int): Set[AuthorityLicenceInteraction] =
    // Fields the model lacks, such as _id, are dropped in conversion, so documents whose other
    // fields are all equal merge into one element of the Set.
    collection.find(where("authorityId" -> authorityId, "licenceId" -> licenceId)).toSet
      .flatMap((document: DBObject) => mongoOptObj2DomainObj(Some(document)))
}
