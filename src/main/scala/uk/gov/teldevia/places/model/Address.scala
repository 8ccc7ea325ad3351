package uk.gov.teldevia.places.model

case class GovUkAddress(lineOne: String, lineTwo: String, lineThree: String, lineFour: String, lineFive: String,
                        town: String, county: String, postcode: String)

/**
 * Postcode Anywhere's "json3" answer: {"Items":[{...}]}. Fields that are not read are left out.
 */
case class PAList(Items: List[PAAddress])

case class PAAddress(Line1: String, Line2: String, Line3: String, Line4: String, Line5: String,
                     PostTown: String, County: String, Postcode: String) {

  def generateAddress() = GovUkAddress(Line1, Line2, Line3, Line4, Line5, PostTown, County, Postcode)
}
