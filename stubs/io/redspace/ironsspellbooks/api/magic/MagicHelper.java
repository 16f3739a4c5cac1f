// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.magic.MagicHelper (mod stub, see README).
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;

public class MagicHelper {
    public static final MagicManager MAGIC_MANAGER = new MagicManager();
}
