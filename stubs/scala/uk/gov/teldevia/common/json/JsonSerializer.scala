// Stand-in for the maker's shared library (uk.gov.teldevia.common), which can't be had: only the
// members that places calls, on jackson-module-scala.
package uk.gov.teldevia.common.json

import com.fasterxml.jackson.databind.{DeserializationFeature, ObjectMapper}
import com.fasterxml.jackson.module.scala.DefaultScalaModule

object JsonSerializer {

  // A web service sends more than it reads: fields that the class doesn't have are left out.
  private val mapper = new ObjectMapper()
    .registerModule(DefaultScalaModule)
    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

  def toJson(value: Any): String = mapper.writeValueAsString(value)

  def fromJson[T](json: String)(implicit manifest: Manifest[T]): T =
    mapper.readValue(json, manifest.runtimeClass).asInstanceOf[T]
}
