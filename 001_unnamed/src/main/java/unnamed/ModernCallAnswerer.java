package unnamed;

/**
 * SDK 16 and above, where the telephony interface refuses to answer: the headset-hook broadcast.
 */
class ModernCallAnswerer extends LegacyCallAnswerer {
}
