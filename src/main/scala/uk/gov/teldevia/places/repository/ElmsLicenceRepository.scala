/*
 * Keeps ElmsLicence records in the places database's "elmsLicences" collection, identified by
 * legal reference number, and finds one by URL slug.
 */
package uk.gov.teldevia.places.repository

import uk.gov.teldevia.places.mongodb.PlacesMongoDatabase
import uk.gov.teldevia.places.model.ElmsLicence
import uk.gov.teldevia.common.mongo.repository.IdentityBasedMongoRepository

object ElmsLicenceRepository extends IdentityBasedMongoRepository[ElmsLicence]  {

  val collection = PlacesMongoDatabase("elmsLicences")
  /**
   * The slug is a separate lookup field, not the identity.
   */
  val databaseIdProperty = "legalReferenceNumber"

  /**
   * Returns None when no document has this slug; if several match, findOne returns just one.
   */
  def getByUrlSlug(urlSlug: String): Option[ElmsLicence] = {
    // the found document is turned into an ElmsLicence by mongoOptObj2DomainObj
    collection.findOne(where("urlSlug" -> urlSlug))
  }

}
