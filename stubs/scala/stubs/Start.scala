// Starts the places service on this machine with the stand-ins of StandIns.scala in front of it:
// MongoDB, Postcode Anywhere and MapIt. Not part of the service.
package stubs

object Start {

  def main(args: Array[String]) {
    StandIns.startAll()
    play.core.server.NettyServer.main(args)
  }
}
