/*
 * Loads local authorities from a CSV file on the classpath into the authority repository. The
 * header is skipped, and each row has its fields unquoted and its agencyId checked. It is then
 * stored with the local-authority tier and with snac, gss and country codes.
 */
package uk.gov.teldevia.places.mongodb.migrations

import uk.gov.teldevia.common.mongo.migration.ChangeScript
import scala.io.Source
import uk.gov.teldevia.places.model.Authority
import uk.gov.teldevia.places.repository.AuthorityRepository

object LocalAuthorityMigrationScript extends ChangeScript {

  override def applyToDatabase() {
    val inputStream = getClass.getResourceAsStream("/LocalAuthoritiesData.csv")
    storeLocalAuthorities(
      Source.fromInputStream(inputStream).mkString
    )
  }

  private def storeLocalAuthorities(lines: String) {
    implicit def str2HandyStr(at: String) = new HandyString(at)

    lines.split('\n').drop(1).foreach{
      line =>
        // Each comma-separated field loses one leading and one trailing double quote, so "E06"
        // becomes E06.
        val columns = line.split(',').map(_ strip "\"" )
        // An agencyId above 999 aborts the whole migration. Rows already stored stay in the database.
        if(columns(3).toInt > 999)
          throw new Exception("Invalid agencyId " + columns(3) + " for a local authority")

        AuthorityRepository.store(Authority(
          name = columns(2),
          agencyId = columns(3).toInt,
          urlSlug = Authority.urlSlugFromName(columns(2)),
          snacCode = Some(columns(1)),
          tier = "local-authority",
          country = Some(columns(4).replace("00NI", "NI")),
          gssCode = Some(columns(0))
        ))
    }
  }

  // Removes a leading and a trailing occurrence of str
  private class HandyString(at: String) {
    def strip(str: String) = at stripPrefix str stripSuffix str
  }
}
