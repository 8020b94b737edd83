/*
 * Lists the two engine kinds, SYS_MSG_ENGINE and EXT_MSG_QXIN_ENGINE.
 */
package unnamed;

public enum EngineType
{
	SYS_MSG_ENGINE,  
	EXT_MSG_QXIN_ENGINE
}
