// Stand-in for the ad SDK's configurable-job interface; only the dead app.cancel helpers use it.
package app.ads.api;

public interface Configurable {

  void configure(Options options);

  interface Configured {
  }

  interface Options {
  }
}
