/*
 * Loads ELMS licence rows from a pipe-separated CSV file on the classpath, skipping the header
 * line. Each row is stored as a licence whose admin area is looked up by code in the admin area
 * repository.
 */
package uk.gov.teldevia.places.mongodb.migrations

import uk.gov.teldevia.common.mongo.migration.ChangeScript
import uk.gov.teldevia.places.model.{Authority, ElmsLicence}
import uk.gov.teldevia.places.repository.{ElmsAdminAreaRepository, ElmsLicenceRepository}

import scala.io.Source

object ElmsLicenceMigrationScript extends ChangeScript {

  override def applyToDatabase() {

    val inputStream = getClass.getResourceAsStream("/ElmsLicences.csv")

    store(
      Source.fromInputStream(inputStream).mkString
    )
  }

  def store(lines: String) {
    lines.split('\n').drop(1).foreach {
      line =>
        // Columns run: reference number, name, department id, interaction name, admin code. A
        // non-numeric id or a short row throws and stops the loop.
        val columns = line.split('|')

        ElmsLicenceRepository.store(ElmsLicence(
          name = columns(1).trim(),
          legalReferenceNumber = columns(0),
          interactionName = columns(3),
          urlSlug = Authority.urlSlugFromName(columns(3)),
          departmentId = columns(2).toInt,
          elmsAdminArea = ElmsAdminAreaRepository.getAdminAreaByAdminCode(columns(4).toInt)
        ))
    }
  }

}
