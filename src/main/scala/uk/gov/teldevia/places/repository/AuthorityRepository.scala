/*
 * Looks up authorities in the authorities collection by SNAC code, URL slug or agency id. Each
 * lookup takes the first matching document and converts it through the base repository's implicit
 * mapping, giving None when nothing matches.
 */
package uk.gov.teldevia.places.repository

import uk.gov.teldevia.places.mongodb.PlacesMongoDatabase
import uk.gov.teldevia.places.model.Authority
import uk.gov.teldevia.common.mongo.repository.IdentityBasedMongoRepository

object AuthorityRepository extends IdentityBasedMongoRepository[Authority] {

  val collection = PlacesMongoDatabase("authorities")
  val databaseIdProperty = "agencyId"

  def loadBySnacCode(snacCode: String): Option[Authority] = collection.findOne(where("snacCode" -> snacCode))

  def loadByUrlSlug(urlSlug: String): Option[Authority] = collection.findOne(where("urlSlug" -> urlSlug))

  def loadByAgencyId(agencyId: Int): Option[Authority] = collection.findOne(where("agencyId" -> agencyId))
}
