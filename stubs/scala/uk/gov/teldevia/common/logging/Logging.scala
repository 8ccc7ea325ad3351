// Stand-in for the maker's shared library (uk.gov.teldevia.common), which can't be had: only the
// members that places calls, on Play's Logger.
package uk.gov.teldevia.common.logging

import play.api.Logger

trait Logging {
  lazy val logger = Logger(getClass)
}
