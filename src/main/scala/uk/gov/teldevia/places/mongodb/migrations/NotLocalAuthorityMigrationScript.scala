package uk.gov.teldevia.places.mongodb.migrations

import uk.gov.teldevia.common.mongo.migration.ChangeScript
import scala.io.Source
import uk.gov.teldevia.places.model.Authority
import uk.gov.teldevia.places.repository.AuthorityRepository

/**
 * Stores the national and cross-border agencies: they have no SNAC code, and cover the countries
 * of their last column.
 */
object NotLocalAuthorityMigrationScript extends ChangeScript {

  override def applyToDatabase() {
    val inputStream = getClass.getResourceAsStream("/NotLocalAuthoritiesData.csv")
    storeNotLocalAuthorities(
      Source.fromInputStream(inputStream).mkString
    )
  }

  private def storeNotLocalAuthorities(lines: String) {
    lines.split('\n').drop(1).foreach{
      line =>
        // Columns: agencyId, name, tier, then the countries, quoted and comma-separated.
        val columns = line.split(",", 4).map(_ stripPrefix "\"" stripSuffix "\"")
        if(columns(0).toInt <= 999)
          throw new Exception("Invalid agencyId " + columns(0) + " for a non-local authority")

        AuthorityRepository.store(Authority(
          name = columns(1),
          agencyId = columns(0).toInt,
          urlSlug = Authority.urlSlugFromName(columns(1)),
          snacCode = None,
          tier = columns(2),
          country = Some(columns(3)),
          gssCode = None
        ))
    }
  }
}
