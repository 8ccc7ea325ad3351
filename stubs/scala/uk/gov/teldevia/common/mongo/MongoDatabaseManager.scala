// Stand-in for the maker's shared library (uk.gov.teldevia.common), which can't be had: only the
// members that places calls, on Casbah.
package uk.gov.teldevia.common.mongo

import com.mongodb.WriteConcern
import com.mongodb.casbah.MongoClient
import uk.gov.teldevia.common.config.Config
import uk.gov.teldevia.common.mongo.migration.ChangeScript
import uk.gov.teldevia.common.mongo.repository.IdentityBasedMongoRepository

trait MongoDatabaseManager {

  def databaseName: String

  protected val repositoriesToInitialiseOnStartup: List[IdentityBasedMongoRepository[_]]

  def databaseChangeScripts: List[ChangeScript]

  private lazy val client = MongoClient(Config("mongo.host", "localhost"), Config("mongo.port", "27017").toInt)

  def database = client(databaseName)

  def apply(collectionName: String) = database(collectionName)

  /**
   * Indexes each listed repository on its id property, then applies the change scripts in order.
   */
  def initializeDatabase(writeConcern: WriteConcern) {
    client.writeConcern = writeConcern
    repositoriesToInitialiseOnStartup.foreach(_.initialise())
    databaseChangeScripts.foreach(_.applyToDatabase())
  }
}
