// Replacement for Brigadier's CommandDispatcher: holds the command tree, parses and runs input
// and lists suggestions for the argument typed last.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        StringReader reader = new StringReader(input);
        CommandNode<S> node = walk(reader, source, arguments);
        if (node.getCommand() == null) throw reader.error("Unknown or incomplete command");
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** Suggestions for the last word of the input, after the words before it are parsed. */
    public Suggestions getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        // Brigadier's dispatcher takes a ParseResults and returns a CompletableFuture. This one
        // takes the raw text and the source, parses everything before the last space, and
        // completes only the final word. It matches literals case-sensitively, where Brigadier's
        // literal nodes ignore case.
        int split = input.lastIndexOf(' ');
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = split < 0 ? root : walk(new StringReader(input.substring(0, split)), source, arguments);
        String remaining = input.substring(split + 1);
        List<String> result = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            SuggestionsBuilder builder = new SuggestionsBuilder(remaining);
            if (child.isLiteral()) {
                if (child.getName().startsWith(remaining)) builder.suggest(child.getName());
            } else if (child.getCustomSuggestions() != null) {
                CommandContext<S> context = new CommandContext<>(source, arguments);
                result.addAll(child.getCustomSuggestions().getSuggestions(context, builder).join().getList());
                continue;
            }
            result.addAll(builder.buildFuture().join().getList());
        }
        return new Suggestions(result);
    }

    /**
     * Parses word after word down the tree. A literal that matches the next word is taken before
     * any argument; otherwise each usable argument child is tried in order.
     */
    private CommandNode<S> walk(StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        // Brigadier parses each candidate's whole subtree and keeps the best result. This walk
        // keeps the first candidate that reads its own word and never backtracks, so a later
        // argument that would let the rest of the input parse is not tried.
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                if (reader.peek() != ' ') throw reader.error("Expected whitespace to end one argument, but found trailing data");
                reader.skip();
            }
            String word = reader.getRemaining().split(" ", -1)[0];
            List<CommandNode<S>> candidates = new ArrayList<>();
            for (CommandNode<S> child : node.getChildren()) {
                if (child.canUse(source) && child.isLiteral() && child.getName().equals(word)) candidates.add(child);
            }
            if (candidates.isEmpty()) {
                for (CommandNode<S> child : node.getChildren()) {
                    if (child.canUse(source) && !child.isLiteral()) candidates.add(child);
                }
            }
            if (candidates.isEmpty()) throw reader.error(node == root ? "Unknown command" : "Incorrect argument for command");
            CommandSyntaxException failure = null;
            CommandNode<S> next = null;
            int start = reader.getCursor();
            for (CommandNode<S> child : candidates) {
                try {
                    Object value = child.parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') {
                        throw reader.error("Expected whitespace to end one argument, but found trailing data");
                    }
                    if (!child.isLiteral()) arguments.put(child.getName(), value);
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    if (failure == null) failure = e;
                    reader.setCursor(start);
                }
            }
            if (next == null) throw failure;
            node = next;
        }
        if (node == root) throw reader.error("Unknown command");
        return node;
    }
}
