/*
 * Configures the places Mongo database manager: the database name comes from the config key
 * mongo.database.name and falls back to places. It also names the repositories to set up on
 * startup and the change scripts that load CSV reference data.
 */
package uk.gov.teldevia.places.mongodb

import uk.gov.teldevia.common.mongo.MongoDatabaseManager
import uk.gov.teldevia.common.mongo.migration.ChangeScript
import uk.gov.teldevia.common.config.Config
import uk.gov.teldevia.places.mongodb.migrations._
import uk.gov.teldevia.places.repository._

object PlacesMongoDatabase extends MongoDatabaseManager {
  override def databaseName = Config("mongo.database.name", "places")

  protected val repositoriesToInitialiseOnStartup = List(
    AuthorityRepository,
    ElmsLicenceRepository,
    AuthorityRepository,
    AuthorityRepository,
    AuthorityLicenceInteractionRepository
  )

  /**
   * The scripts are handed to the manager in this list order, with local authorities first and
   * licence interactions last.
   */
  override def databaseChangeScripts: List[ChangeScript] = List(
    LocalAuthorityMigrationScript,
    NotLocalAuthorityMigrationScript,
    ElmsLicenceMigrationScript,
    AuthorityLicenceInteractionMigrationScript
  )
}
