#!/usr/bin/perl
# Rewrites an AAR's res/ folder (given as the argument) into what Debian's aapt 10 reads:
# <id> tags become <item type="id">, <macro> values are put in place of their @macro/ uses,
# a dimension given as a fraction is declared as one, a framework attribute in a <declare-styleable> gets no format of its own, an attribute named twice
# there is kept once, and an @id/ that a layout uses before its @+id/ declares it becomes @+id/.
use strict;
use warnings;
use File::Find;

my $dir = shift;
my @files;
find(sub { push @files, $File::Find::name if -f && /\.xml$/ }, $dir);

my %macro;
for my $file (@files) {
    next unless $file =~ m{/values[^/]*/};
    open my $in, '<', $file or die "$file: $!";
    local $/;
    my $text = <$in>;
    close $in;
    $macro{$1} = $2 while $text =~ m{<macro name="([^"]+)">([^<]*)</macro>}g;
}

for my $file (@files) {
    open my $in, '<', $file or die "$file: $!";
    local $/;
    my $text = <$in>;
    close $in;
    my $old = $text;
    $text =~ s{<id name=}{<item type="id" name=}g;
    $text =~ s{</id>}{</item>}g;
    $text =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
    $text =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge;
    $text =~ s{<dimen name="([^"]+)">([\d.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    $text =~ s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
    $text =~ s{"\@id/}{"\@+id/}g unless $file =~ m{/values[^/]*/};
    $text =~ s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{
        my ($open, $body, $close) = ($1, $2, $3);
        my %seen;
        $body =~ s{\s*<attr name="([^"]+)"[^>]*/>}{$seen{$1}++ ? '' : $&}ge;
        "$open$body$close"
    }gse;
    next if $text eq $old;
    open my $out, '>', $file or die "$file: $!";
    print $out $text;
    close $out;
}
