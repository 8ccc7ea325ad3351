package uk.gov.teldevia.places.services

import play.api.Play.current
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.ws.WS
import play.api.mvc.Result
import play.utils.UriEncoding
import scala.concurrent.Future
import uk.gov.teldevia.common.config.Config
import uk.gov.teldevia.places.model.LocalAuthorityWithEro
import uk.gov.teldevia.places.repository.AuthorityRepository

object LocalAuthorityLookupService {

  private val mapItUrl = Config("mapit.url", "https://mapit.mysociety.org")

  /**
   * Asks MapIt for the postcode's council and loads it by its ons (SNAC) code. An unknown postcode
   * (404) or council hands None to the transformer.
   */
  def getLocalAuthorityByPostcode(postcode: String, responseTransformer: Option[LocalAuthorityWithEro] => Result): Future[Result] = {
    WS.url(mapItUrl + "/postcode/" + UriEncoding.encodePathSegment(postcode, "utf-8"))
      .get()
      .map(response => responseTransformer(
        if (response.status != 200) None
        else (response.json \ "shortcuts" \ "council").asOpt[Int]
          .flatMap(council => (response.json \ "areas" \ council.toString \ "codes" \ "ons").asOpt[String])
          .flatMap(AuthorityRepository.loadBySnacCode)
          .map(LocalAuthorityWithEro(_))
      ))
  }
}
