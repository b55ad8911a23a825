package si.garberix.pretvorbe.ioz;

import si.garberix.pretvorbe.epoisez.PreveriPoShemiEpoisez;

/**
 * Preverjanje XML dokumenta IOZ na podlagi sheme: isti staticni napake, tekstovnaDatoteka,
 * fileNameTxt in preveri(...) kot PreveriPoShemiEpoisez.
 */
public class PreveriPoShemiIoz extends PreveriPoShemiEpoisez {
}
