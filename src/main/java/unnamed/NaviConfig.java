package unnamed;

/**
 * The navi module's configuration, handed out by NaviMapService.getNaviConfig().
 */
public interface NaviConfig {
}
