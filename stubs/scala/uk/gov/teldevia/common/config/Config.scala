// Stand-in for the maker's shared library (uk.gov.teldevia.common), which can't be had: only the
// members that places calls, on Play's configuration.
package uk.gov.teldevia.common.config

import com.typesafe.config.ConfigFactory
import play.api.Configuration

object Config {

  private lazy val configuration = Configuration(ConfigFactory.load())

  /**
   * The setting from application.conf (or a system property), else the default.
   */
  def apply(key: String, default: String): String = configuration.getString(key).getOrElse(default)
}
