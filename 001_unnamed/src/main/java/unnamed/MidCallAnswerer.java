package unnamed;

/**
 * SDK 9 to 15: answers through the slot's telephony interface.
 */
class MidCallAnswerer extends TelephonyCallAnswerer {
}
