package si.garberix.pretvorbe.ioz;

import si.garberix.pretvorbe.sbd.PodatkiOposiljatelju;

/**
 * Holds the values under PodatkiOizvajalcu, in the order of OznakeIoz.podatkiOizvajalcu. The
 * five fields are those of sbd.PodatkiOposiljatelju.
 */
public class PodatkiOizvajalcu extends PodatkiOposiljatelju {
}
