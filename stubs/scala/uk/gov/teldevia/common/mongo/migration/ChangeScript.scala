// Stand-in for the maker's shared library (uk.gov.teldevia.common), which can't be had: only the
// members that places calls.
package uk.gov.teldevia.common.mongo.migration

trait ChangeScript {
  def applyToDatabase()
}
