// Stand-in.
package com.cleanroommc.modularui.screen;

import java.util.function.Predicate;

import net.minecraft.entity.player.EntityPlayer;

public class UISettings {
    private Predicate<EntityPlayer> canInteract = player -> true;

    public void canInteractWith(Predicate<EntityPlayer> canInteract) {
        this.canInteract = canInteract;
    }

    public boolean canInteractWith(EntityPlayer player) {
        return canInteract.test(player);
    }
}
