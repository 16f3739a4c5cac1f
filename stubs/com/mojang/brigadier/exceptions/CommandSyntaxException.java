// Stand-in for Brigadier com.mojang.brigadier.exceptions.CommandSyntaxException (host stub, see README).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
