/*
 * Loads authority–licence interaction rows from a CSV file on the classpath into the interaction
 * repository. The whole file is read into one string. The header line is skipped, and each
 * remaining comma-separated row becomes one stored record, while a row that fails is logged and
 * skipped.
 */
package uk.gov.teldevia.places.mongodb.migrations

import uk.gov.teldevia.common.mongo.migration.ChangeScript
import scala.io.Source
import uk.gov.teldevia.common.logging.Logging
import uk.gov.teldevia.places.repository.AuthorityLicenceInteractionRepository
import uk.gov.teldevia.places.model.{LicenceInteraction, AuthorityLicenceInteraction}

object AuthorityLicenceInteractionMigrationScript extends ChangeScript with Logging {

  override def applyToDatabase() {
    val inputStream = getClass.getResourceAsStream("/AuthorityLicenceInteractions.csv")
    val source = Source.fromInputStream(inputStream)
    // try/finally closes the source even when reading throws, and no row is stored until the whole
    // file has been read.
    val inputAsString = try source.mkString finally source.close()
    storeAuthorityLicenceInteractions(inputAsString)
  }

  private def storeAuthorityLicenceInteractions(lines: String) {
    implicit def str2HandyStr(at: String) = new HandyString(at)

    // The first line is dropped as the header, so an empty file or a header-only file stores
    // nothing.
    lines.split('\n').drop(1).foreach{
      line =>
        val columns = line.split(',')

        try {

          var licenceInteractionName = ""
          // The sixth column is optional: a row with only five columns gets an empty interaction
          // name.
          if (columns.length >5) {
            licenceInteractionName = columns(5)
          }
          val licenceInteraction = LicenceInteraction(columns(2).toInt, columns(3).toInt, licenceInteractionName)
          AuthorityLicenceInteractionRepository.store(AuthorityLicenceInteraction(
            authorityId = columns(0).toInt,
            licenceId = columns(1).toInt,
            licenceInteractionId = columns(4).toInt,
            licenceInteraction = licenceInteraction
          ))
        } catch {
          // A bad row, such as a non-numeric id or too few columns, is logged with its message and
          // skipped, so the later rows still load.
          case e: Exception => logger.error( e.getMessage )
        }

    }
  }

  // Removes a leading and a trailing occurrence of str
  private class HandyString(at: String) {
    def strip(str: String) = at stripPrefix str stripSuffix str
  }
}
