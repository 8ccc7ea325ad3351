// Stand-in for the maker's shared library (uk.gov.teldevia.common), which can't be had: only the
// members that places calls, on Casbah. Documents and model values convert through JsonSerializer.
package uk.gov.teldevia.common.mongo.repository

import com.mongodb.casbah.Imports._
import com.mongodb.util.JSON
import uk.gov.teldevia.common.json.JsonSerializer

abstract class IdentityBasedMongoRepository[T](implicit manifest: Manifest[T]) {

  val collection: MongoCollection

  val databaseIdProperty: String

  def initialise() {
    collection.createIndex(MongoDBObject(databaseIdProperty -> 1))
  }

  def store(value: T) {
    collection.insert(JSON.parse(JsonSerializer.toJson(value)).asInstanceOf[DBObject])
  }

  def load(id: String): Option[T] = collection.findOne(where(databaseIdProperty -> id))

  def where(conditions: (String, Any)*): DBObject = MongoDBObject(conditions: _*)

  implicit def mongoOptObj2DomainObj(document: Option[DBObject]): Option[T] =
    document.map(found => JsonSerializer.fromJson[T](JSON.serialize(found)))
}
